/*
 * Builds the Cast API client for GoogleApiClient. It casts the opaque options object to
 * Cast.CastOptions and requires it to be non-null. It then constructs a zzw from the context,
 * looper, settings, the four option fields and both connection listeners.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.cast.internal.zzw;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

final class zze extends Api.AbstractClientBuilder {
    public zze() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The cast runs before the null check, so a wrong options type throws ClassCastException,
        // while null passes the cast and is caught by checkNotNull.
        Cast.CastOptions castOptions = (Cast.CastOptions) obj;
        Preconditions.checkNotNull(castOptions, StringDecryptor.decrypt("ScKit-2fd095740c783d8f4b7ffd9dfc7599af515478d8322af789b0ea92fdc0a0ba978a3a45f3cfe3cf23c2ab9704c58eb93a", "ScKit-f7ffd6a98d28da88"));
        // The option fields go in the order zza, zzd, zzb, zzc, so reordering them changes which
        // zzw parameter each one fills.
        zzw client = new zzw(context, looper, clientSettings, castOptions.zza, castOptions.zzd, castOptions.zzb, castOptions.zzc, connectionCallbacks, onConnectionFailedListener);
        return client;
    }
}
