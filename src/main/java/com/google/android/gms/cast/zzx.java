/*
 * Builds the Api client by casting the options object and storing its zzc value in a Bundle under
 * a decoded key. It then hands options.zza, options.zzb, the bundle and both callbacks to the zzdp
 * constructor.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

final class zzx extends Api.AbstractClientBuilder {
    public zzx() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Throws ClassCastException if the Api was registered with options of any other type.
        CastRemoteDisplay.CastRemoteDisplayOptions options = (CastRemoteDisplay.CastRemoteDisplayOptions) apiOptions;
        Bundle bundle = new Bundle();
        int optionsFlags = options.zzc;
        bundle.putInt(StringDecryptor.decrypt("ScKit-dea8c391718ed3a942a9315584390297", "ScKit-1c4cdd7b159ba059"), optionsFlags);
        return new com.google.android.gms.internal.cast.zzdp(context, looper, clientSettings, options.zza, bundle, options.zzb, connectionCallbacks, onConnectionFailedListener);
    }
}
