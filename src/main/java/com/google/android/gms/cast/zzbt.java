/*
 * Client for one Cast device connection, built on GoogleApi. Public methods check arguments and
 * queue remote calls as doWrite tasks against the bound service, while the static zz* methods let
 * other classes in the package feed results and status back in. It keeps a cached copy of the last
 * reported device state (metadata, status text, volume, mute, active input, standby, zzv), which
 * the getters return. Getters and several calls require zzz to be 2, and zzz is set only through
 * zzO. Pending results live in three places: one connection task (zzb, locked by zzn), one session
 * task (zzc, locked by zzo), and per-request message tasks in zzd, keyed by ids from zzm.
 */
package com.google.android.gms.cast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cast.zzdy;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

/**
 * The lint suppression covers the HashMaps built in the constructor, one of which is keyed by
 * boxed request ids rather than a sparse array.
 */
@SuppressLint("UseSparseArrays")
public final class zzbt extends GoogleApi implements zzr {
    public static final int zzf;
    private static final Logger zzg;
    private static final Api.AbstractClientBuilder zzh;
    private static final Api zzi;
    /**
     * Pending application-connection task. zzT sets it, zzD completes it, and zzU fails it; every
     * access holds zzn.
     */
    TaskCompletionSource zzb;
    /**
     * Pending task from zzN. zzF completes it; access holds zzo.
     */
    TaskCompletionSource zzc;
    private Handler zzj;
    /**
     * When true, the next zzA call notifies volume, active input and standby even if nothing
     * changed. zzx sets it and zzA clears it.
     */
    private boolean zzk;
    /**
     * Same one-shot forcing flag for application status in zzz, set by zzw.
     */
    private boolean zzl;
    private ApplicationMetadata zzp;
    private String zzq;
    /**
     * Last reported volume, which zzL and zzM send back to the service.
     */
    private double zzr;
    private boolean zzs;
    /**
     * Active input and standby states; zzy resets both to -1, so the next reported value counts as
     * a change unless it is also -1.
     */
    private int zzt;
    private int zzu;
    private zzav zzv;
    final zzbs zza = new zzbs(this);
    private final Object zzn = new Object();
    private final Object zzo = new Object();
    /**
     * Listeners added through zzk; the synchronized wrapper lets them be added from any thread.
     */
    private final List zzy = Collections.synchronizedList(new ArrayList<>());
    private final Cast.Listener zzx;
    private final CastDevice zzw;
    /** Message callbacks per namespace, and pending requests per request id. */
    final Map zzd;
    /**
     * Maps namespace to message callback. zzi fills it, zzg removes one entry, and zzS clears it,
     * each under a lock on the map itself.
     */
    final Map zze;
    /**
     * Request id counter. incrementAndGet makes the first id 1.
     */
    private final AtomicLong zzm;
    /**
     * Connection state: 1 after construction, changed only by zzO. zzl treats 2 as connected, and
     * zzV rejects only 1.
     */
    private int zzz;

    static {
        zzf = 0;
        String tag = StringDecryptor.decrypt("ScKit-92851838516297b460bd682421364f93",
                "ScKit-e43a4d6d81977e9b");
        zzg = new Logger(tag);
        zzh = new zzbk();
        String apiName = StringDecryptor.decrypt("ScKit-0b2a03f0aa26d5027626eacf34f4137c",
                "ScKit-e43a4d6d81977e9b");
        Api.ClientKey clientKey = com.google.android.gms.cast.internal.zzak.zzb;
        // Api descriptor passed to the superclass by every constructor call.
        zzi = new Api<>(apiName, zzh, clientKey);
    }

    public zzbt(Context context, Cast.CastOptions castOptions) {
        super(context, zzi, castOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
        Preconditions.checkNotNull(context,
                StringDecryptor.decrypt("ScKit-c8535ba4e050e5e13f21b0b9c002c3fb9c6b50b15d3db24b105e043bcb25cb97",
                "ScKit-e43a4d6d81977e9b"));
        Preconditions.checkNotNull(castOptions,
                StringDecryptor.decrypt("ScKit-cb74ffc233145d3110b78b20d6cc94949d66c507d05e299aae7ff6f586ad380c",
                "ScKit-7fbf95f4d7f7e762"));
        // Listener and device come straight from the options. Later listener calls check for null,
        // and zzn dereferences zzw.
        this.zzx = castOptions.zzb;
        this.zzw = castOptions.zza;
        this.zzd = new HashMap<>();
        this.zze = new HashMap<>();
        this.zzm = new AtomicLong(0L);
        this.zzz = 1;
        this.zzn();
    }

    /** Applies a device status update and notifies the listener of what changed. */
    public static void zzA(zzbt client, com.google.android.gms.cast.internal.zzab statusUpdate) {
        // Metadata is replaced and reported only when CastUtils.zze finds it differs from the
        // cached value.
        ApplicationMetadata appMetadata = statusUpdate.zze();
        if (!CastUtils.zze(appMetadata, client.zzp)) {
            client.zzp = appMetadata;
            client.zzx.onApplicationMetadataChanged(appMetadata);
        }

        double deviceVolume = statusUpdate.zzb();
        boolean volumeChanged;
        // NaN volumes are ignored, and changes of 1e-7 or less count as no change. With 0.5
        // cached, 0.50000001 differs by 1e-8 and is skipped, while 0.6 is stored and flagged.
        if (!Double.isNaN(deviceVolume) && Math.abs(deviceVolume - client.zzr) > 1.0E-7D) {
            client.zzr = deviceVolume;
            volumeChanged = true;
        } else {
            volumeChanged = false;
        }

        boolean isMute = statusUpdate.zzg();
        // A mute toggle also sets volumeChanged, so it fires onVolumeChanged even when the level
        // is unchanged.
        if (isMute != client.zzs) {
            client.zzs = isMute;
            volumeChanged = true;
        }

        Logger logger = zzbt.zzg;
        Object[] args = new Object[]{volumeChanged, client.zzk};
        logger.d(StringDecryptor.decrypt("ScKit-e3b87e55529210c3124186aa695991738725116dd754167d8a99d05194a8535ae23798c78e2df549f24004c10e1fdc24492c429d18ce691afc4a76d51d1a5836",
                "ScKit-7fbf95f4d7f7e762"), args);
        Cast.Listener volumeListener = client.zzx;
        // The callback fires on a real change or when zzk forces it after a reconnect.
        if (volumeListener != null && (volumeChanged || client.zzk)) {
            volumeListener.onVolumeChanged();
        }

        Double.isNaN(statusUpdate.zza());

        int activeInputState = statusUpdate.zzc();
        boolean activeInputChanged;
        if (activeInputState != client.zzt) {
            client.zzt = activeInputState;
            activeInputChanged = true;
        } else {
            activeInputChanged = false;
        }
        Object[] activeInputArgs = new Object[]{activeInputChanged, client.zzk};
        logger.d(StringDecryptor.decrypt("ScKit-5a49cc2b2bc0342e701515dae9171fa9038c3d42988ddeb7b978538a9119998c34ca1eaaebd1e5063fb8473e4fc09440022a8b53c9884c2f88ac21086622d22a",
                "ScKit-7fbf95f4d7f7e762"), activeInputArgs);
        Cast.Listener activeInputListener = client.zzx;
        if (activeInputListener != null && (activeInputChanged || client.zzk)) {
            activeInputListener.onActiveInputStateChanged(client.zzt);
        }

        int standbyState = statusUpdate.zzd();
        boolean standbyStateChanged;
        if (standbyState != client.zzu) {
            client.zzu = standbyState;
            standbyStateChanged = true;
        } else {
            standbyStateChanged = false;
        }
        Object[] standbyArgs = new Object[]{standbyStateChanged, client.zzk};
        logger.d(StringDecryptor.decrypt("ScKit-63d77b1dff79d1776876b688033f0d50f1e10c566c189814526dd2c37203a24689b35e69f485759671a076a60291231366f527d49ac40584b6d59edda939e66a",
                "ScKit-7fbf95f4d7f7e762"), standbyArgs);
        Cast.Listener standbyListener = client.zzx;
        if (standbyListener != null && (standbyStateChanged || client.zzk)) {
            standbyListener.onStandbyStateChanged(client.zzu);
        }

        // zzv is replaced quietly; no listener call follows.
        if (!CastUtils.zze(client.zzv, statusUpdate.zzf())) {
            client.zzv = statusUpdate.zzf();
        }
        // Clearing zzk here means forcing applies to exactly one update.
        client.zzk = false;
    }

    public static void zzB(zzbt client) {
        client.zzS();
    }

    public static void zzC(zzbt client, int statusCode) {
        client.zzU(statusCode);
    }

    public static void zzD(zzbt client, Cast.ApplicationConnectionResult connectionResult) {
        // Completing the task and nulling it under zzn delivers one result per connection attempt,
        // so later results are dropped.
        synchronized (client.zzn) {
            TaskCompletionSource source = client.zzb;
            if (source != null) {
                source.setResult(connectionResult);
            }
            client.zzb = null;
        }
    }

    /**
     * Resolves the message request registered by zzJ. The entry is removed under the lock but
     * completed outside it, and unknown ids are ignored. Status 0 gives a null result; any other
     * code becomes an ApiException.
     */
    public static void zzE(zzbt client, long requestId, int statusCode) {
        TaskCompletionSource taskCompletionSource;
        synchronized (client.zzd) {
            Map pending = client.zzd;
            Long key = requestId;
            taskCompletionSource = (TaskCompletionSource) pending.get(key);
            client.zzd.remove(key);
        }
        if (taskCompletionSource != null) {
            if (statusCode == 0) {
                taskCompletionSource.setResult(null);
                return;
            }
            taskCompletionSource.setException(zzP(statusCode));
        }
    }

    public static void zzF(zzbt client, int statusCode) {
        // Status 0 completes with Status(0), any other code fails, and the slot is freed either
        // way. With no pending task the call does nothing.
        synchronized (client.zzo) {
            TaskCompletionSource source = client.zzc;
            if (source == null) {
                return;
            }
            if (statusCode == 0) {
                source.setResult(new Status(0));
            } else {
                source.setException(zzP(statusCode));
            }
            client.zzc = null;
        }
    }

    public static void zzO(zzbt client, int state) {
        client.zzz = state;
    }

    /**
     * Turns a raw status code into an ApiException through a Status object.
     */
    private static ApiException zzP(int statusCode) {
        return ApiExceptionUtil.fromStatus(new Status(statusCode));
    }

    /**
     * Registers the listener only to obtain its key, then unregisters that key under method key
     * 8415 and returns the unregistration task.
     */
    private final Task zzQ(com.google.android.gms.cast.internal.zzai listener) {
        return doUnregisterEventListener(
                Preconditions.checkNotNull(registerListener(listener, StringDecryptor.decrypt("ScKit-0593f014635688ae369ffdaf606254137c049fcd15fcab1c4668af5df05a44b9",
                        "ScKit-7fbf95f4d7f7e762")).getListenerKey(),
                StringDecryptor.decrypt("ScKit-b5f0ff1fb2f79c7fdf8ff81df5a5bc58319f1d0728a5a02acbf57fdd2ea739b0",
                        "ScKit-b7b8bcb558b3c337")),
                8415);
    }

    private final void zzR() {
        // Throws IllegalStateException unless zzz is 2.
        Preconditions.checkState(zzl(), StringDecryptor.decrypt("ScKit-d15be73aa547e4c05c29ec28569a945a52eeadd65287bab9a3592935da95e725",
                "ScKit-b7b8bcb558b3c337"));
    }

    /**
     * Drops every namespace callback locally; nothing is sent to the service here.
     */
    private final void zzS() {
        zzg.d(StringDecryptor.decrypt("ScKit-e79de60744f145a580e231d6176acf646aaebe9411e8e6a440ccd0ec8572576393004ae6a9bb988c1415cf1f4b98c500",
                "ScKit-b7b8bcb558b3c337"));
        synchronized (zze) {
            zze.clear();
        }
    }

    private final void zzT(TaskCompletionSource source) {
        // Allows at most one pending connection task. An existing one is failed with 2477 before
        // the new source replaces it.
        synchronized (zzn) {
            if (this.zzb != null) {
                zzU(2477);
            }
            this.zzb = source;
        }
    }

    private final void zzU(int statusCode) {
        synchronized (zzn) {
            TaskCompletionSource source = this.zzb;
            if (source != null) {
                source.setException(zzP(statusCode));
            }
            this.zzb = null;
        }
    }

    /**
     * Passes in every state except 1, so it is weaker than zzR.
     */
    private final void zzV() {
        Preconditions.checkState(zzz != 1, StringDecryptor.decrypt("ScKit-286362481ef67d2823ef46e6a975e1fd753b55a1dfc12253e9d984f602c42151",
                "ScKit-b7b8bcb558b3c337"));
    }

    /**
     * The handler is built on the client's looper the first time it is asked for and reused
     * afterwards.
     */
    public static Handler zzo(zzbt client) {
        if (client.zzj == null) {
            client.zzj = new zzdy(client.getLooper());
        }
        return client.zzj;
    }

    public static Cast.Listener zzp(zzbt client) {
        return client.zzx;
    }

    public static CastDevice zzq(zzbt client) {
        return client.zzw;
    }

    public static Logger zzr() {
        return zzg;
    }

    public static Task zzs(zzbt client, com.google.android.gms.cast.internal.zzai listener) {
        return client.zzQ(listener);
    }

    public static List zzt(zzbt client) {
        return client.zzy;
    }

    public static void zzu(zzbt client, ApplicationMetadata metadata) {
        client.zzp = metadata;
    }

    public static void zzv(zzbt client, String statusText) {
        client.zzq = statusText;
    }

    /**
     * The boolean argument is ignored; the flag always becomes true.
     */
    public static void zzw(zzbt client, boolean unused) {
        client.zzl = true;
    }

    public static void zzx(zzbt client, boolean unused) {
        client.zzk = true;
    }

    /**
     * Returns the cached state to its empty values after a disconnect.
     */
    public static void zzy(zzbt client) {
        client.zzt = -1;
        client.zzu = -1;
        client.zzp = null;
        client.zzq = null;
        client.zzr = 0.0D;
        client.zzn();
        client.zzs = false;
        client.zzv = null;
    }

    /** Applies an application status update and notifies the listener if it changed. */
    public static void zzz(zzbt client, com.google.android.gms.cast.internal.zza applicationStatusInfo) {
        // Compared with CastUtils.zze, so equal strings count as unchanged.
        String statusText = applicationStatusInfo.zza();
        boolean statusTextChanged;
        if (!CastUtils.zze(statusText, client.zzq)) {
            client.zzq = statusText;
            statusTextChanged = true;
        } else {
            statusTextChanged = false;
        }
        Logger logger = zzbt.zzg;
        Object[] args = new Object[]{statusTextChanged, client.zzl};
        logger.d(StringDecryptor.decrypt("ScKit-d5711c9eeca4f5dc3eedce2d4874de1107083ef49691f1add485aa462096d51b64c0e977cd8278ec7a089d18db53eaf3",
                "ScKit-b7b8bcb558b3c337"), args);
        Cast.Listener castListener = client.zzx;
        // zzl forces one notification even without a change, and it is cleared right after.
        if (castListener != null && (statusTextChanged || client.zzl)) {
            castListener.onApplicationStatusChanged();
        }
        client.zzl = false;
    }

    public final void zzG(String applicationId, String sessionId, zzbu unused, com.google.android.gms.cast.internal.zzx service,
            TaskCompletionSource source) {
        // Requires a connected client. The source is recorded only after the remote call returns,
        // and its result then arrives through zzD or zzU.
        zzR();
        ((com.google.android.gms.cast.internal.zzag) service.getService()).zzg(applicationId, sessionId, null);
        zzT(source);
    }

    public final void zzH(String applicationId, LaunchOptions launchOptions, com.google.android.gms.cast.internal.zzx service,
            TaskCompletionSource source) {
        // Same flow as zzG, but the call carries launch options instead of a session id.
        zzR();
        ((com.google.android.gms.cast.internal.zzag) service.getService()).zzh(applicationId, launchOptions);
        zzT(source);
    }

    public final void zzI(Cast.MessageReceivedCallback callback, String namespace, com.google.android.gms.cast.internal.zzx service,
            TaskCompletionSource source) {
        // Runs for zzg with the callback it removed. The service is told only if a callback was
        // registered, and the task succeeds either way.
        zzV();
        if (callback != null) {
            ((com.google.android.gms.cast.internal.zzag) service.getService()).zzr(namespace);
        }
        source.setResult(null);
    }

    public final void zzJ(String unused, String namespace, String payload, com.google.android.gms.cast.internal.zzx service,
            TaskCompletionSource source) {
        // The id is taken before the state check, so a failed zzR still uses up an id.
        final long requestId = zzm.incrementAndGet();
        zzR();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The entry goes in before the remote call, so a fast reply through zzE can find it. A
            // RemoteException removes it again and fails the task.
            synchronized (zzd) {
                zzd.put(requestId, source);
            }
            ((com.google.android.gms.cast.internal.zzag) service.getService()).zzm(namespace, payload, requestId);
        } catch (RemoteException e) {
            synchronized (zzd) {
                zzd.remove(Long.valueOf(requestId));
            }
            source.setException(e);
        }
    }

    public final void zzK(String namespace, Cast.MessageReceivedCallback callback, com.google.android.gms.cast.internal.zzx service,
            TaskCompletionSource source) {
        // The service gets zzr for the namespace every time, and zzk only when a callback is
        // given.
        zzV();
        ((com.google.android.gms.cast.internal.zzag) service.getService()).zzr(namespace);
        if (callback != null) {
            ((com.google.android.gms.cast.internal.zzag) service.getService()).zzk(namespace);
        }
        source.setResult(null);
    }

    /**
     * Sends the cached volume and mute along with the request, then completes at once without
     * waiting for the device to confirm.
     */
    public final void zzL(boolean mute, com.google.android.gms.cast.internal.zzx service, TaskCompletionSource source) {
        ((com.google.android.gms.cast.internal.zzag) service.getService()).zzn(mute, zzr, zzs);
        source.setResult(null);
    }

    public final void zzM(double requestedVolume, com.google.android.gms.cast.internal.zzx service, TaskCompletionSource source) {
        ((com.google.android.gms.cast.internal.zzag) service.getService()).zzo(requestedVolume, zzr, zzs);
        source.setResult(null);
    }

    public final void zzN(String sessionId, com.google.android.gms.cast.internal.zzx service, TaskCompletionSource source) {
        // The remote call is sent before the pending check, so a second request still reaches the
        // service but its task fails with 2001.
        zzR();
        ((com.google.android.gms.cast.internal.zzag) service.getService()).zzp(sessionId);
        synchronized (zzo) {
            if (this.zzc != null) {
                source.setException(zzP(2001));
                return;
            }
            this.zzc = source;
        }
    }

    @Override
    public final double zza() {
        // Each state getter returns the cache and throws unless connected.
        zzR();
        return zzr;
    }

    @Override
    public final int zzb() {
        zzR();
        return zzt;
    }

    @Override
    public final int zzc() {
        zzR();
        return zzu;
    }

    @Override
    public final ApplicationMetadata zzd() {
        zzR();
        return zzp;
    }

    @Override
    public final Task zze() {
        // Registers zza with zzay to register and zzbe to unregister, gated by feature zzax.zzb
        // and method key 8428.
        ListenerHolder holder = registerListener(zza, StringDecryptor.decrypt("ScKit-2e1ffbb8c9b09cb3dd56c94d59989e016fa018e075d53fd714d395ea290fcaa4",
                "ScKit-2295f1277e9512d8"));
        RegistrationMethods.Builder builder = RegistrationMethods.builder();
        zzay registrar = new zzay(this);
        zzbe unregistrar = zzbe.zza;
        return doRegisterEventListener(builder.withHolder(holder).register(registrar).unregister(unregistrar).setFeatures(zzax.zzb)
                .setMethodKey(8428).build());
    }

    @Override
    public final Task zzf() {
        // Callbacks are cleared and zza is unregistered right after the write is queued, not after
        // it completes.
        Task result = doWrite(TaskApiCall.builder().run(zzbf.zza).setMethodKey(8403).build());
        zzS();
        zzQ(zza);
        return result;
    }

    @Override
    public final Task zzg(final String namespace) {
        if (TextUtils.isEmpty(namespace)) {
            throw new IllegalArgumentException(
                    StringDecryptor.decrypt("ScKit-a20d6d02bfdab0c217318e9393d76f9a2524f1020a9064f6058bc7fa2a282967fd0633c5e2e217941a484956bc3d5354",
                    "ScKit-2295f1277e9512d8"));
        }
        Cast.MessageReceivedCallback messageReceivedCallback;
        synchronized (zze) {
            // The callback is removed locally first and handed to zzbi, possibly null, which
            // decides whether the service is told.
            messageReceivedCallback = (Cast.MessageReceivedCallback) zze.remove(namespace);
        }
        return doWrite(TaskApiCall.builder().run(new zzbi(this, messageReceivedCallback, namespace)).setMethodKey(8414).build());
    }

    @Override
    public final Task zzh(final String namespace, final String message) {
        CastUtils.throwIfInvalidNamespace(namespace);
        if (TextUtils.isEmpty(message)) {
            throw new IllegalArgumentException(
                    StringDecryptor.decrypt("ScKit-2c58a843a55398787c8153d6296ec4bf7c4ca147ae4ac9dfbdfcfe80886b1a36c1830fa1391891a6669b699d530bb6dd",
                    "ScKit-2295f1277e9512d8"));
        }
        // Messages longer than 524288 characters (512 × 1024) are logged and rejected before any
        // call is queued.
        if (message.length() > 524288) {
            Logger logger = zzbt.zzg;
            Object[] args = new Object[0];
            logger.w(StringDecryptor.decrypt("ScKit-c5c0268350b56c3e0df6bd54aadeb2a8ce0ac9e32fb26a196f04c9054a6e6f9b76199b79ab41577d594ba24aba280dbbd51dadd8acea7b921427f558deecc154",
                    "ScKit-2295f1277e9512d8"), args);
            throw new IllegalArgumentException(StringDecryptor.decrypt("ScKit-0ebd69da183da4fb4d833352c7001909aed62828d843399c0ef53b69c006e59b133cc12c6e0d36635689f50a63437fef",
                    "ScKit-2295f1277e9512d8"));
        }

        return doWrite(TaskApiCall.builder().run(new zzba(this, null, namespace, message)).setMethodKey(8405).build());
    }

    @Override
    public final Task zzi(final String namespace, final Cast.MessageReceivedCallback callback) {
        CastUtils.throwIfInvalidNamespace(namespace);
        // A null callback is not stored, but the registration call is still queued.
        if (callback != null) {
            synchronized (zze) {
                zze.put(namespace, callback);
            }
        }
        return doWrite(TaskApiCall.builder().run(new zzbj(this, namespace, callback)).setMethodKey(8413).build());
    }

    @Override
    public final String zzj() {
        zzR();
        return zzq;
    }

    @Override
    public final void zzk(zzq listener) {
        Preconditions.checkNotNull(listener);
        zzy.add(listener);
    }

    @Override
    public final boolean zzl() {
        // Connected means state 2 exactly.
        return zzz == 2;
    }

    @Override
    public final boolean zzm() {
        zzR();
        return zzs;
    }

    /** Picks a step value from the device's capabilities and model name. */
    @RequiresNonNull("device")
    public final double zzn() {
        // Capability 2048 gives 0.02. Without capability 4, or with capability 1, the result is
        // 0.05. Otherwise it is 0.05 only for one fixed model name and 0.02 for all others: for
        // example, capabilities {4} on another model give 0.02, while {4, 1} give 0.05.
        if (zzw.hasCapability(2048)) {
            return 0.02;
        } else if (!zzw.hasCapability(4) || zzw.hasCapability(1)) {
            return 0.05;
        } else {
            String modelName = zzw.getModelName();
            return !StringDecryptor.decrypt("ScKit-1b6fae43ff7f8e13be9b028c7ca2ceed3bd4e123a1ab244db1c4c41a51387241",
                    "ScKit-2295f1277e9512d8").equals(modelName) ? 0.02 : 0.05;
        }
    }
}
