package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media client of a Cast session (see
 * {@link com.google.android.gms.cast.framework.CastContext}). It answers as a receiver does: a load
 * is sent (onSendingRemoteMediaRequest at once), then the receiver holds the media and reports it,
 * asynchronously on the main thread: metadata updated, then status updated, to the listeners and
 * callbacks registered at that moment. It keeps the media loaded last.
 */
public class RemoteMediaClient {

    public interface Listener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();

        void onSendingRemoteMediaRequest();

        void onAdBreakStatusUpdated();
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }

        public void onQueueStatusUpdated() {
        }

        public void onPreloadStatusUpdated() {
        }

        public void onSendingRemoteMediaRequest() {
        }

        public void onAdBreakStatusUpdated() {
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Callback> callbacks = new ArrayList<>();
    private MediaInfo mediaInfo;

    public RemoteMediaClient() {
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void load(MediaInfo mediaInfo, boolean autoplay, long playPosition) {
        load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(autoplay)
                .setCurrentTime(playPosition).build());
    }

    public void load(MediaLoadRequestData loadRequestData) {
        for (Listener listener : new ArrayList<>(listeners)) listener.onSendingRemoteMediaRequest();
        for (Callback callback : new ArrayList<>(callbacks)) callback.onSendingRemoteMediaRequest();
        mainHandler.post(() -> {
            mediaInfo = loadRequestData.getMediaInfo();
            for (Listener listener : new ArrayList<>(listeners)) listener.onMetadataUpdated();
            for (Callback callback : new ArrayList<>(callbacks)) callback.onMetadataUpdated();
            for (Listener listener : new ArrayList<>(listeners)) listener.onStatusUpdated();
            for (Callback callback : new ArrayList<>(callbacks)) callback.onStatusUpdated();
        });
    }
}
