/*
 * Handles the callbacks for a request that completes with no result value. Both callbacks log and
 * call the client's zzd first. zzd(int) then fails the task with an internal error, and zzf
 * completes it successfully.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

final class zzad extends zzaf{
    final TaskCompletionSource zza;
    final CastRemoteDisplayClient zzb;

    public zzad(CastRemoteDisplayClient client, TaskCompletionSource taskCompletionSource) {
        super(null);
        this.zzb = client;
        this.zza = taskCompletionSource;
    }

    /**
     * The code appears only in the debug log; any value fails the task the same way.
     */
    @Override
    public final void zzd(int i) {
        Logger logger = CastRemoteDisplayClient.zzb(this.zzb);
        Object[] objArr = {i};
        logger.d(StringDecryptor.decrypt("ScKit-a0ae06549a19585e6d6d32782a380a10", "ScKit-8278a46a47efaa4d"), objArr);
        CastRemoteDisplayClient.zzd(this.zzb);
        TaskUtil.setResultOrApiException(Status.RESULT_INTERNAL_ERROR, this.zza);
    }

    /**
     * Success still calls the client's zzd before the task completes, matching the failure path.
     */
    @Override
    public final void zzf() {
        Logger logger = CastRemoteDisplayClient.zzb(this.zzb);
        Object[] objArr = new Object[0];
        logger.d(StringDecryptor.decrypt("ScKit-9f28901dea68104da79d67c169595533", "ScKit-8278a46a47efaa4d"), objArr);
        CastRemoteDisplayClient.zzd(this.zzb);
        TaskUtil.setResultOrApiException(Status.RESULT_SUCCESS, this.zza);
    }
}
