/*
 * A builder that turns a Cast.CastOptions object into the internal zzx client. It forwards the
 * context, looper, client settings, four of the options' fields, and the connection callbacks and
 * listener.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

final class zzbk extends Api.AbstractClientBuilder
{
	// Constructors
	public zzbk() {}

	// Methods
	// Unobfuscated Java API
	@Override
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object obj, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener)
	{
		// The options arrive untyped. An object of another type fails at this cast, while null
		// passes the cast and is rejected by checkNotNull, which throws.
		Cast.CastOptions options = (Cast.CastOptions)obj;
		Preconditions.checkNotNull(options, StringDecryptor.decrypt("ScKit-19ac640eb30b39006c65885897dfbf39e1dfadc40766ff93f316b066a88f74503f4b6c0ec08b0672402d448d767d28dc", "ScKit-91f4a296c02355f9"));
		// Only the options' zza, zzd, zzc and zze fields reach the client, in that argument order.
		return new com.google.android.gms.cast.internal.zzx(context, looper, settings, options.zza, options.zzd, options.zzc, options.zze, callbacks, listener);
	}
}
