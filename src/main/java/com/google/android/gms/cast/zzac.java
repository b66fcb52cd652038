/*
 * Handles the callbacks for one remote-display start request and completes its task from them. zzb
 * creates a virtual display sized to the given surface and sends its display id to the remote
 * service; any failure on that path completes the task with an internal error. zzc completes the
 * task with the client's current Display, and zzd fails it after an error code. zze stands apart:
 * it does not touch the task and only forwards the mute state to the local service's callbacks
 * when a service holder was given. Every method logs through the client's logger and reads display
 * state through the client.
 */
package com.google.android.gms.cast;

import android.hardware.display.DisplayManager;
import android.os.RemoteException;
import android.view.Display;
import android.view.Surface;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

final class zzac extends zzaf {
    final CastRemoteDisplayClient zzc;
    /**
     * Proxy whose service receives the new display id in zzb; an IllegalStateException from
     * getService or from the call is caught there.
     */
    final com.google.android.gms.internal.cast.zzdn zzb;
    /**
     * May be null, in which case zze only logs.
     */
    final zzal zzd;
    /**
     * Completed by the failure paths of zzb, by zzc and by zzd, never by zze.
     */
    final TaskCompletionSource zza;

    public zzac(CastRemoteDisplayClient client, TaskCompletionSource taskCompletionSource, com.google.android.gms.internal.cast.zzdn serviceProxy, zzal serviceHolder) {
        super(null);
        this.zzc = client;
        this.zza = taskCompletionSource;
        this.zzb = serviceProxy;
        this.zzd = serviceHolder;
    }

    @Override
    public final void zzb(int width, int height, Surface surface) {
        Logger logger = CastRemoteDisplayClient.zzb(zzc);
        Object[] objArr = new Object[0];
        logger.d(StringDecryptor.decrypt("ScKit-55e0cf959816f80e30de21816d37ac17", "ScKit-cb8281d3d6fb8e89"), objArr);
        // The system service is looked up from the application context and cast to DisplayManager;
        // a null result is logged and falls through to the internal-error completion at the end.
        DisplayManager displayManager = (DisplayManager) zzc.getApplicationContext().getSystemService(StringDecryptor.decrypt("ScKit-87ce5866d8e655023a7601935ffca4bd", "ScKit-cb8281d3d6fb8e89"));
        if (displayManager == null) {
            Logger logger2 = CastRemoteDisplayClient.zzb(zzc);
            Object[] objArr2 = new Object[0];
            logger2.e(StringDecryptor.decrypt("ScKit-e5df19e0e14f43956870a18ae5b7820645bab5c38399f6d8a2c99f5785139690e5773405758661a8ef1dc5055a61768f", "ScKit-cb8281d3d6fb8e89"), objArr2);
        } else {
            // The client's zzd runs before a new virtual display is created, and zzd(int) below
            // makes the same call before failing the task.
            CastRemoteDisplayClient.zzd(zzc);
            // density scales as 320 dpi for a 1080-line display
            int min = Math.min(width, height) * 320;
            // For a 1920x1080 surface the density is 1080*320/1080 = 320; for 1280x720 it is
            // 230400/1080 = 213 after integer truncation. Flag 2 is
            // DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION. The created display is handed to
            // the client and then read back through zza.
            CastRemoteDisplayClient.zzc(zzc, displayManager.createVirtualDisplay(StringDecryptor.decrypt("ScKit-8907914f0ceeca64b222c9bc3b9d2285", "ScKit-cb8281d3d6fb8e89"), width, height, min / 1080, surface, 2));
            // A null result from createVirtualDisplay is caught here by reading the value back
            // from the client.
            if (CastRemoteDisplayClient.zza(zzc) == null) {
                Logger logger3 = CastRemoteDisplayClient.zzb(zzc);
                Object[] objArr3 = new Object[0];
                logger3.e(StringDecryptor.decrypt("ScKit-34474f5b5a71a1cc4920c4f65839a4e2b68b53a236d85cd7fea051a4e36f90deaffd9df9058011576271dc506fb546c7", "ScKit-cb8281d3d6fb8e89"), objArr3);
            } else {
                Display display = CastRemoteDisplayClient.zza(zzc).getDisplay();
                if (display != null) {
                    // On success the method returns without completing the task, so the task stays
                    // open; this object is passed along with the display id.
                    try {
                        ((com.google.android.gms.internal.cast.zzds) this.zzb.getService()).zzf(this, display.getDisplayId());
                        return;
                    } catch (RemoteException | IllegalStateException e) {
                        // A remote failure or an unavailable service is logged, and the task then
                        // fails below.
                        Logger logger4 = CastRemoteDisplayClient.zzb(this.zzc);
                        Object[] objArr4 = new Object[0];
                        logger4.e(StringDecryptor.decrypt("ScKit-5e970d321ece2f07dd427399f116ddf15cf101f03562d6bb63a7e26fa8f6f8629b716641d52c4b7079c1c14114b3d509fb53b4cb9a732329a0623431ebc7dddc", "ScKit-cb8281d3d6fb8e89"), objArr4);
                    }
                } else {
                    Logger logger5 = CastRemoteDisplayClient.zzb(this.zzc);
                    Object[] objArr5 = new Object[0];
                    logger5.e(StringDecryptor.decrypt("ScKit-fb5200d780f43ab273d176de75614f9bfaa0e662d545c7d2c765b4ba5083ec2a87ce5866d8e655023a7601935ffca4bd", "ScKit-cb8281d3d6fb8e89"), objArr5);
                }
            }
        }
        // Every failure path above reaches this line; only the successful remote call returns
        // before it.
        TaskUtil.setResultOrApiException(Status.RESULT_INTERNAL_ERROR, null, this.zza);
    }

    /**
     * The code only goes into the debug log. Any value runs the client's zzd and fails the task
     * with an internal error.
     */
    @Override
    public final void zzd(int i) {
        Logger logger = CastRemoteDisplayClient.zzb(this.zzc);
        Object[] objArr = {i};
        logger.d(StringDecryptor.decrypt("ScKit-4d372104264ebc086b2e49cb79c0f78e", "ScKit-8773251c43ae1861"), objArr);
        CastRemoteDisplayClient.zzd(this.zzc);
        TaskUtil.setResultOrApiException(Status.RESULT_INTERNAL_ERROR, null, this.zza);
    }

    /**
     * Succeeds only if the client holds a virtual display and that display has a Display; either
     * missing piece fails the task with an internal error.
     */
    @Override
    public final void zzc() {
        Logger logger = CastRemoteDisplayClient.zzb(this.zzc);
        Object[] objArr = new Object[0];
        logger.d(StringDecryptor.decrypt("ScKit-cff07e69fba554f46afbf024109675fbefb5c814f5213f27d38176ddb6af816d", "ScKit-cb8281d3d6fb8e89"), objArr);

        if (CastRemoteDisplayClient.zza(this.zzc) == null) {
            Logger logger2 = CastRemoteDisplayClient.zzb(this.zzc);
            Object[] objArr2 = new Object[0];
            logger2.e(StringDecryptor.decrypt("ScKit-fa30b9b5691412c070255a9e0003c8b733b1523b804b94f7260cedc605588f37", "ScKit-8773251c43ae1861"), objArr2);
            TaskUtil.setResultOrApiException(Status.RESULT_INTERNAL_ERROR, null, this.zza);
        } else {
            Display display = CastRemoteDisplayClient.zza(this.zzc).getDisplay();
            if (display != null) {
                TaskUtil.setResultOrApiException(Status.RESULT_SUCCESS, display, this.zza);
                return;
            }
            Logger logger3 = CastRemoteDisplayClient.zzb(this.zzc);
            Object[] objArr3 = new Object[0];
            logger3.e(StringDecryptor.decrypt("ScKit-4dcec3b66e4eb744d7905c37667cd5f76f6f3ccbb4d3ae0ad792d040dd84b0277ca49fcd11619c90f001ee490d7d18ec", "ScKit-8773251c43ae1861"), objArr3);
            TaskUtil.setResultOrApiException(Status.RESULT_INTERNAL_ERROR, null, this.zza);
        }
    }

    /**
     * Logs the flag and, if a holder was given, appends it to a message for the local service and
     * calls onRemoteDisplayMuteStateChanged. That call is skipped when zzg's get returns null.
     */
    @Override
    public final void zze(boolean isMuted) {
        Logger logger = CastRemoteDisplayClient.zzb(this.zzc);
        Object[] objArr = {Boolean.valueOf(isMuted)};
        logger.d(StringDecryptor.decrypt("ScKit-d23a64bdfe7fa9e16088ec3b48e6dc9081be7a778d54e1586a2db9e5a34bbea65cffb28e45fdb0a9a15c9ec79b235582", "ScKit-8773251c43ae1861"), objArr);
        if (this.zzd != null) {
            CastRemoteDisplayLocalService.zzm(this.zzd.zza, StringDecryptor.decrypt("ScKit-d23a64bdfe7fa9e16088ec3b48e6dc9081be7a778d54e1586a2db9e5a34bbea61c0a2055696d2c8c39b69212e5cfcd54", "ScKit-8773251c43ae1861") + isMuted);
            CastRemoteDisplayLocalService.Callbacks callbacks = (CastRemoteDisplayLocalService.Callbacks) CastRemoteDisplayLocalService.zzg(this.zzd.zza).get();
            if (callbacks != null) {
                callbacks.onRemoteDisplayMuteStateChanged(isMuted);
            }
        }
    }
}
