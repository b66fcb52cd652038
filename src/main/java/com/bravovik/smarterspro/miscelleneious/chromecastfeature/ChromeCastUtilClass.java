/*
 * Helpers that send media to a Cast receiver through the Google Cast framework. The build methods
 * turn plain strings into MediaTrack and MediaInfo objects. castHLS and castHLSLive first make an
 * OkHttp GET for a stream URL and, on a response, load the final request URL into a
 * RemoteMediaClient from the thread behind the supplied Handler. The loadRemoteMedia overloads
 * load an already built MediaInfo through a CastSession. Every load path hooks a listener or
 * callback before calling load, and on the first status update it opens ExpandedControlsActivity
 * and unhooks itself. The queue helpers copy MediaQueueItems with their item ids cleared.
 */
package com.bravovik.smarterspro.miscelleneious.chromecastfeature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.bravovik.smarterspro.miscelleneious.common.Utils;

import java.io.IOException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds only static methods and keeps no state, so each call creates its own OkHttpClient, request
 * and listener.
 */
public class ChromeCastUtilClass {

    /**
     * Creates a new track
     */
    public static MediaTrack buildTrack(long id, String typeString, String subtype,
                                        String contentId, String name, String language) {
        // A typeString that matches none of the three decoded constants leaves the track as
        // TYPE_UNKNOWN. Each comparison is written as constant.equals(typeString), so a null
        // typeString is simply a non-match and throws nothing.
        int type = MediaTrack.TYPE_UNKNOWN;
        if (StringDecryptor.decrypt("ScKit-7f4bd34ed75a6e0a5a539f9455d3f82e", "ScKit-d4519784e3e2830e").equals(typeString)) {
            type = MediaTrack.TYPE_TEXT;
        } else if (StringDecryptor.decrypt("ScKit-b31695c86d358429b419330a556597d2", "ScKit-4d2f1166d5525109").equals(typeString)) {
            type = MediaTrack.TYPE_VIDEO;
        } else if (StringDecryptor.decrypt("ScKit-60701a64917b45bbc16d7a5d722d9e7a", "ScKit-4d2f1166d5525109").equals(typeString)) {
            type = MediaTrack.TYPE_AUDIO;
        }

        // The subtype starts as SUBTYPE_NONE and becomes captions or subtitles only when subtype
        // equals one of two decoded constants. This happens whatever track type was chosen above,
        // so a null subtype on a text track still gives SUBTYPE_NONE.
        int textSubtype = MediaTrack.SUBTYPE_NONE;
        if (subtype != null) {
            if (StringDecryptor.decrypt("ScKit-60a830d339c170dc4ad5287d2c0ca259", "ScKit-4d2f1166d5525109").equals(subtype)) {
                textSubtype = MediaTrack.SUBTYPE_CAPTIONS;
            } else if (StringDecryptor.decrypt("ScKit-85aa7ab1321b02992a768e1b0913736e", "ScKit-4d2f1166d5525109").equals(subtype)) {
                textSubtype = MediaTrack.SUBTYPE_SUBTITLES;
            }
        }

        // id becomes the track id as given; name, content id, language and the chosen type and
        // subtype are set unchanged.
        return new MediaTrack.Builder(id, type)
                .setName(name)
                .setSubtype(textSubtype)
                .setContentId(contentId)
                .setLanguage(language)
                .build();
    }

    /**
     * Creates a {@link MediaInfo} object from the parameters.
     */
    public static MediaInfo buildMediaInfo(String title,
                                           String subTitle, String studio, int duration, String uri,
                                           String mimeType, String imgUrl, String bigImageurl,
                                           List<MediaTrack> tracks) {

        // The metadata is always of movie type, with subTitle and title stored under two decoded
        // keys.
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.putString(StringDecryptor.decrypt("ScKit-387351ea67d65be7476bb3e8b2ea7f34ce7b6683907b8b9276191af81ace1c71c5b393aa651f0d4524877fc3fec6fcf8", "ScKit-d4519784e3e2830e"), subTitle);
        movieMetadata.putString(StringDecryptor.decrypt("ScKit-387351ea67d65be7476bb3e8b2ea7f34ce7b6683907b8b9276191af81ace1c71a49c8610a8f9faa7c2418b9529b7cdb8", "ScKit-d4519784e3e2830e"), title);

        // The images are added in order, imgUrl first and bigImageurl second, so imgUrl sits at
        // index 0 and bigImageurl at index 1 of the image list.
        movieMetadata.addImage(new WebImage(Uri.parse(imgUrl)));
        movieMetadata.addImage(new WebImage(Uri.parse(bigImageurl)));

        // The object is created before put is called, so if put throws, the empty object still
        // becomes the custom data and the error is only logged.
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();

            jsonObj.put(StringDecryptor.decrypt("ScKit-e2d320fbdf18c56c47010e19dc19aa96", "ScKit-d4519784e3e2830e"), studio);

        } catch (JSONException e) {
            Log.e(StringDecryptor.decrypt("ScKit-027f8d336802885f24068ade1bed795e", "ScKit-d4519784e3e2830e"), StringDecryptor.decrypt("ScKit-e8ebbdec0a7a0f87ff281a744ae71f216ff7d5da85ccb3d076653e1b4c5110cdf2a0151fcf8b62598031987def99412a", "ScKit-d4519784e3e2830e"), e);
        }

        // uri becomes the content id, and the stream type is always buffered. The tracks list and
        // the custom data are attached as they stand.
        return new MediaInfo.Builder(uri)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mimeType)
                .setMetadata(movieMetadata)
                .setMediaTracks(tracks)
                .setCustomData(jsonObj)
                .build();
    }

    /**
     * Resolves uri with an asynchronous HTTP GET, then casts the URL the response came from.
     * context must be an Activity, because it is cast for the progress dialog. All toast and cast
     * work is posted to mHandler, so mHandler needs a thread with a Looper.
     */
    public static void castHLS(final Handler mHandler, final RemoteMediaClient rmc, String uri, final MediaMetadata movieMetadata, final Context context) {
        // The dialog opened here is hidden again on both the failure path and the response path
        // below.
        Utils.showProgressDialog((Activity) context);
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().url(uri).build();
        // enqueue returns at once, and the callbacks run later on an OkHttp worker thread rather
        // than on the caller's thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Showing a Toast from a thread without a Looper throws, so it is posted to
                // mHandler; the catch swallows any other error.
                try {
                    e.printStackTrace();
                    Utils.hideProgressDialog();
                    Log.e(StringDecryptor.decrypt("ScKit-065fd374d0fc2eb813862c7cb2fabeb571532ab2715162af363b8e7e78f5c3a6", "ScKit-86fa9574e6dfb114"), StringDecryptor.decrypt("ScKit-d6c363e69772f0e3c7dca5079736ac6fe32de5a15896de238df8893c60f976a0", "ScKit-86fa9574e6dfb114"));
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, StringDecryptor.decrypt("ScKit-4f352c2d041604f2becb2ad68646922d78b0e29e12d14404b6069db1bb30053ac7971f49f34ce58afb29821c9635bdb2", "ScKit-81eb0fb5122760d3"), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull final Response response) {
                // The dialog is hidden before the MediaInfo is built, so it is gone even if a
                // later step throws.
                Utils.hideProgressDialog();

                // URL of the request that produced this response
                String uri = "" + response.request().url().toString();

                Log.e(StringDecryptor.decrypt("ScKit-312fe49ce267d3da8588de393fc92b77178ff62f7e7a21b09ab0e9f4f2e76f91", "ScKit-81eb0fb5122760d3"), uri);

                // response.request() is the request that produced this response. After OkHttp
                // follows redirects, that is the last one, so the receiver gets the final URL
                // rather than uri as passed in. The content type is a decoded constant, and the
                // metadata is the caller's object.
                final MediaInfo mediaInfos = new MediaInfo.Builder(response.request().url().toString())
                        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                        .setContentType(StringDecryptor.decrypt("ScKit-518f8a8138fba4edfc049275152a0236371950eed5bab05e8ed8175167146ad4", "ScKit-81eb0fb5122760d3"))
                        .setMetadata(movieMetadata)
                        .build();
                // Only the URL is used, so the body is never read; closing the response releases
                // its connection.
                response.close();

                // The cast client is used only inside this posted Runnable and never directly on
                // the OkHttp worker thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is added before load is called, so it is already in place
                        // for the status update that the load causes.
                        rmc.addListener(new RemoteMediaClient.Listener() {
                            @Override
                            public void onStatusUpdated() {
                                Log.e(StringDecryptor.decrypt("ScKit-ba4c22e3a0b6a547ea07bd1891d198d64cbc16b7c469036b8e66752b36ad9c60", "ScKit-985035d76b616a92"), StringDecryptor.decrypt("ScKit-4da4f7ba63af8c3abc806b347d0f3d113074e025725d5909f4e25d407252fa58", "ScKit-985035d76b616a92"));
                                Intent intent = new Intent(context, ExpandedControlsActivity.class);
                                context.startActivity(intent);
                                // Removing itself makes the launch one-shot, so later status
                                // updates on the same client do not open the activity again. The
                                // remaining overrides only log.
                                rmc.removeListener(this);
                            }

                            @Override
                            public void onMetadataUpdated() {

                                Log.e(StringDecryptor.decrypt("ScKit-ba4c22e3a0b6a547ea07bd1891d198d6a0256d58cfff1b52f754235194a126da", "ScKit-985035d76b616a92"), StringDecryptor.decrypt("ScKit-7aa944289f9c46bd7c3a8004fa5805c14879a2811377836f31e5826e16dcc654", "ScKit-985035d76b616a92"));
                            }

                            @Override
                            public void onQueueStatusUpdated() {

                                Log.e(StringDecryptor.decrypt("ScKit-ba4c22e3a0b6a547ea07bd1891d198d6a0256d58cfff1b52f754235194a126da", "ScKit-985035d76b616a92"), StringDecryptor.decrypt("ScKit-b3b19b82fb411290c426ee10286f2983f1b480ffc392a434ad3c03b6da8b4110", "ScKit-985035d76b616a92"));
                            }

                            @Override
                            public void onPreloadStatusUpdated() {

                                Log.e(StringDecryptor.decrypt("ScKit-ba4c22e3a0b6a547ea07bd1891d198d6a0256d58cfff1b52f754235194a126da", "ScKit-985035d76b616a92"), StringDecryptor.decrypt("ScKit-bb39f59083950d8846e7ca8d7b2686d952c39b329a01b86d1b68c1492d9ff701", "ScKit-985035d76b616a92"));
                            }

                            @Override
                            public void onSendingRemoteMediaRequest() {

                                Log.e(StringDecryptor.decrypt("ScKit-ba4c22e3a0b6a547ea07bd1891d198d6a0256d58cfff1b52f754235194a126da", "ScKit-985035d76b616a92"), StringDecryptor.decrypt("ScKit-3d72764f70ba06bc9cf7f18687ff8b42a5a3ec119f18c6f2bdaa5774a7c7c45d", "ScKit-985035d76b616a92"));
                            }

                            @Override
                            public void onAdBreakStatusUpdated() {
                                Log.e(StringDecryptor.decrypt("ScKit-ba4c22e3a0b6a547ea07bd1891d198d6a0256d58cfff1b52f754235194a126da", "ScKit-985035d76b616a92"), StringDecryptor.decrypt("ScKit-82d94bd3043afa99fdcdb4546679e70b52c39b329a01b86d1b68c1492d9ff701", "ScKit-985035d76b616a92"));
                            }
                        });

                        // Playback autoplays and starts from position 0.
                        rmc.load(mediaInfos, true, 0);
                    }
                });
            }
        });
    }

    /**
     * Follows the same flow as castHLS but shows no progress dialog. It loads through
     * MediaLoadRequestData and uses a RemoteMediaClient.Callback instead of a Listener. context is
     * not cast to Activity here and is used only for the toast and for starting the activity.
     */
    public static void castHLSLive(final Handler mHandler, final RemoteMediaClient rmc, String uri, final MediaMetadata movieMetadata, final Context context) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().url(uri).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // A failed request only logs and posts a toast to mHandler; nothing is loaded and
                // the cast client is not touched.
                try {
                    e.printStackTrace();
                    Log.e(StringDecryptor.decrypt("ScKit-e1f1c4faaec5085b4f28d920ce79ca28e95687f58db878142d916fcd29299cd1", "ScKit-1ad35bef88c27cb0"), StringDecryptor.decrypt("ScKit-19f81af071929220ba57fef0886155bcf804c23cd20355a3c40e03f193ff1987", "ScKit-1ad35bef88c27cb0"));
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, StringDecryptor.decrypt("ScKit-19f81af071929220ba57fef0886155bc72a6b497d8cc7f7a5e86c66c675c432fc6055dca5623df75d18f7590b3575d84", "ScKit-1ad35bef88c27cb0"), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull final Response response) {

                // URL of the request that produced this response
                String uri = "" + response.request().url().toString();

                Log.e(StringDecryptor.decrypt("ScKit-09b5fa7af43bc661c89e31174efb031762b1da529a052dab134edfa45f78b693", "ScKit-1ad35bef88c27cb0"), uri);

                // As in castHLS, the cast URL comes from the final request after redirects, the
                // stream type is buffered, and the content type is a decoded constant.
                final MediaInfo mediaInfos = new MediaInfo.Builder(response.request().url().toString())
                        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                        .setContentType(StringDecryptor.decrypt("ScKit-3a0d1c4dccbd8a60a4a34d3762900ee0e849ce0c3fc7f8c9266e3be36e9d6946", "ScKit-1ad35bef88c27cb0"))
                        .setMetadata(movieMetadata)
                        .build();
                response.close();

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // The callback is registered before load so it catches the first status
                        // update. It then starts ExpandedControlsActivity once and unregisters
                        // itself.
                        rmc.registerCallback(new RemoteMediaClient.Callback() {

                            @Override
                            public void onStatusUpdated() {
                                Intent intent = new Intent(context, ExpandedControlsActivity.class);
                                context.startActivity(intent);
                                rmc.unregisterCallback(this);
                            }
                        });

                        // Autoplay is set to Boolean.TRUE, and the current time is 0.
                        rmc.load(new MediaLoadRequestData.Builder()
                                .setMediaInfo(mediaInfos)
                                .setAutoplay(Boolean.TRUE)
                                .setCurrentTime(0).build());
                    }
                });
            }
        });
    }

    /**
     * Loads mSelectedMedia from position, passed to setCurrentTime, with the given autoplay flag.
     * With no session, or a session without a RemoteMediaClient, it returns quietly and nothing is
     * loaded or registered.
     */
    public static void loadRemoteMedia(int position, boolean autoPlay, MediaInfo mSelectedMedia, CastSession castSession, final Context context) {
        if (castSession == null) {
            return;
        }
        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }

        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {

            @Override
            public void onStatusUpdated() {
                Intent intent = new Intent(context, ExpandedControlsActivity.class);

                // If the calling Activity's simple class name equals a decoded constant, that
                // Activity is finished before the expanded controls start. context must be an
                // Activity here, or the cast throws ClassCastException.
                if (((Activity) context).getClass().getSimpleName().equals(StringDecryptor.decrypt("ScKit-29559b919a9d6f86531d1ea19ca4e88a", "ScKit-bd75452e33609ffe"))) {
                    ((Activity) context).finish();
                }

                context.startActivity(intent);
                // Unregistering inside the callback limits the work to the first status update
                // after registration.
                remoteMediaClient.unregisterCallback(this);
            }
        });
        // load runs only after the callback is registered, so the status update caused by this
        // load cannot be missed.
        remoteMediaClient
                .load(new MediaLoadRequestData.Builder()
                        .setMediaInfo(mSelectedMedia)
                        .setAutoplay(autoPlay)
                        .setCurrentTime(position).build());
    }

    /**
     * This overload always autoplays from position 0 and uses the Listener API. Like the overload
     * above, it returns quietly when the session or the client is null. Except for
     * onStatusUpdated, the listener methods only log, with an empty tag.
     */
    public static void loadRemoteMedia(MediaInfo mSelectedMedia, CastSession castSession, final Context context) {
        if (castSession == null) {
            return;
        }
        final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }

        remoteMediaClient.addListener(new RemoteMediaClient.Listener() {
            @Override
            public void onStatusUpdated() {
                Log.e("", StringDecryptor.decrypt("ScKit-93a66aaa7523e267c821461a120df41272eb20fbc5a3a0882b114e7d59499242", "ScKit-cf4725719984511c"));
                Intent intent = new Intent(context, ExpandedControlsActivity.class);
                context.startActivity(intent);
                // The activity is started on the first status update only, because the listener
                // then removes itself.
                remoteMediaClient.removeListener(this);
            }

            @Override
            public void onMetadataUpdated() {
                Log.e("", StringDecryptor.decrypt("ScKit-9eb6c9d623bdc42efb75b9d2b9dc6ee166cb8710a05d6d3c378217eaff1004ee", "ScKit-b2f5ccfbf13a833a"));
            }

            @Override
            public void onQueueStatusUpdated() {

                Log.e("", StringDecryptor.decrypt("ScKit-c8598cdff1fdaca42324d37d757d7f7a68b34f39b72762735677945e138864c7", "ScKit-b2f5ccfbf13a833a"));
            }

            @Override
            public void onPreloadStatusUpdated() {

                Log.e("", StringDecryptor.decrypt("ScKit-786ba09f28aa1033c5d7e3009b349e9fd7bc8559c8d119dc6f04d8f560c080c8", "ScKit-b2f5ccfbf13a833a"));
            }

            @Override
            public void onSendingRemoteMediaRequest() {

                Log.e("", StringDecryptor.decrypt("ScKit-bef9300f4981fd581b642d67c2beed23b2413aa1349c729887977130b519cefa", "ScKit-cf4725719984511c"));
            }

            @Override
            public void onAdBreakStatusUpdated() {
                Log.e("", StringDecryptor.decrypt("ScKit-2ebbd778b5f981f8ff487e1eac289888d7bc8559c8d119dc6f04d8f560c080c8", "ScKit-b2f5ccfbf13a833a"));
            }

        });
        // Uses load(MediaInfo, boolean, long) with autoplay true and a start position of 0.
        remoteMediaClient
                .load(mSelectedMedia, true, 0);
    }

    /**
     * Returns a decoded prefix followed by the MAC address that the current Wi-Fi connection
     * reports. It returns null when no address is reported.
     */
    public static String getWifiIp(Context context) {
        // The system service is looked up on the application context by a decoded name and cast to
        // WifiManager.
        WifiManager mWifiMgr = (WifiManager) context.getApplicationContext().getSystemService(StringDecryptor.decrypt("ScKit-01e3597cc7ac6598b7b3a4b52bfebc32", "ScKit-4d2f1166d5525109"));
        WifiInfo wifiInfor = mWifiMgr.getConnectionInfo();
        String macAddress = wifiInfor.getMacAddress();
        if (macAddress != null) {
            return StringDecryptor.decrypt("ScKit-f8747541dc1c008dc06a9935b390ab69", "ScKit-4d2f1166d5525109") + macAddress;
        }
        // This line is reached only when macAddress is null, so it returns null.
        return macAddress;
    }

    /**
     * Re-builds the {@link MediaQueueItem} array by cloning the ones in the original list. For each
     * item in the list, a new one will be constructed with a new, unique Id.
     */
    public static MediaQueueItem[] rebuildQueue(List<MediaQueueItem> items) {
        // A null or empty list gives null rather than an empty array, so callers have to check the
        // result before using it.
        if (items == null || items.isEmpty()) {
            return null;
        }

        MediaQueueItem[] newItems = new MediaQueueItem[items.size()];
        for (int i = 0; i < items.size(); i++) {
            // Each slot holds a copy of the item at the same index, with its id cleared, so the
            // queue order is kept.
            newItems[i] = rebuildQueueItem(items.get(i));
        }

        return newItems;
    }

    /**
     * Re-builds the {@link MediaQueueItem} array by cloning the ones in the original list and
     * appending an additional item to it. For each item in the list, a new one will be constructed
     * with a new, unique Id.
     */
    public static MediaQueueItem[] rebuildQueueAndAppend(List<MediaQueueItem> items,
                                                         MediaQueueItem mediaQueueItem) {
        // When there is nothing to copy, the result is a one-element array holding mediaQueueItem
        // itself, unchanged.
        if (items == null || items.isEmpty()) {
            return new MediaQueueItem[]{mediaQueueItem};
        }

        MediaQueueItem[] newItems = new MediaQueueItem[items.size() + 1];
        for (int i = 0; i < items.size(); i++) {
            newItems[i] = rebuildQueueItem(items.get(i));
        }
        // The appended item goes in as it is, without clearing its id. For example, three items
        // give a four-slot array, with copies at indexes 0 to 2 and mediaQueueItem at index 3.
        newItems[items.size()] = mediaQueueItem;

        return newItems;
    }

    /**
     * Clones and returns a {@link MediaQueueItem} whose id is reset.
     */
    public static MediaQueueItem rebuildQueueItem(MediaQueueItem item) {
        // Builder(item) starts from a copy of the item's fields, and clearItemId removes the id,
        // so the returned item carries no item id of its own.
        return new MediaQueueItem.Builder(item).clearItemId().build();
    }

}
