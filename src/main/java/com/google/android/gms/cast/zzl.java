/*
 * Runs one string-keyed request on the Cast client as a zzad API call. doExecute narrows the
 * generic client to zzw and delegates to zza. zza rejects a null or empty string with code 2001
 * before touching the client.
 */
package com.google.android.gms.cast;

import android.text.TextUtils;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.cast.internal.zzad;
import com.google.android.gms.cast.internal.zzw;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

final class zzl extends zzad {
    final String zza;

    public zzl(zzm owner, GoogleApiClient googleApiClient, String str) {
        super(googleApiClient);
        this.zza = str;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        // The cast assumes the API always supplies a zzw for this call.
        zza((zzw) anyClient);
    }

    @Override
    public final void zza(zzw client) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the client.
        if (TextUtils.isEmpty(this.zza)) {
            setResult(new Status(2001, StringDecryptor.decrypt("ScKit-4626e4b491a0d3fd7658272e54f4acccb5c64e81b6fbbb7f4ac377a4a5d48c1ee3636dfeb4668a9c6ec461663c2f6cbc9c00ab2f8c7646285b5372db3553b4eb", "ScKit-0318dfd7b1861609"), null));
            return;
        }
        try {
            // This call is passed as the callback, so in the success path the result is left for
            // zzV to deliver.
            client.zzV(this.zza, this);
        } catch (IllegalStateException unused) {
            // An IllegalStateException from the client becomes failure code 2001 through zzc.
            zzc(2001);
        }
    }
}
