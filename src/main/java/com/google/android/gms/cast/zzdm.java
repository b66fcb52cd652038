/*
 * Acts as the message sink for a RemoteMediaPlayer. It hands out increasing request ids and
 * forwards each message over the Cast channel of the GoogleApiClient last given to zzc. zzc must
 * run before zzb, or sending throws.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.cast.internal.zzar;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

final class zzdm implements zzar {
    private GoogleApiClient zzb;
    final RemoteMediaPlayer zza;
    private long zzc;

    public zzdm(RemoteMediaPlayer remoteMediaPlayer) {
        this.zza = remoteMediaPlayer;
        this.zzc = 0L;
    }

    public final void zzc(GoogleApiClient googleApiClient) {
        this.zzb = googleApiClient;
    }

    @Override
    public final long zza() {
        // Pre-increment means the first id handed out is 1, so 0 is never returned until the long
        // wraps.
        long j = this.zzc + 1;
        this.zzc = j;
        return j;
    }

    @Override
    public final void zzb(String str, String str2, long j, String str3) {
        // Sending before any client is set through zzc fails with IllegalStateException instead of
        // sending.
        if (this.zzb == null) {
            throw new IllegalStateException(StringDecryptor.decrypt("ScKit-ef1eb56e010f371cdc5c898372ecc1df2b0db8f6876e5835e8c790d710910a57", "ScKit-e9ab2d043b4c8dc7"));
        }
        // The request id j goes to the zzdl callback so the send outcome can be tied back to that
        // request.
        Cast.CastApi.sendMessage(this.zzb, str, str2).setResultCallback(new zzdl(this, j));
    }
}
