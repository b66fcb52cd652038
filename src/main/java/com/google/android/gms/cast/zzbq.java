/*
 * A Runnable that delivers one received message, with its namespace, to the
 * Cast.MessageReceivedCallback registered for that namespace in the owning zzbt. If no callback is
 * registered, it only logs the namespace. zzbs.zzp creates it and posts it to the zzbt handler.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.Logger;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class zzbq
	implements Runnable
{
	// Fields
	public final String zzc;
	public final String zzb;
	public final zzbs zza;

	// Constructors
	public zzbq(zzbs owner, final String namespace, final String message)
	{
		this.zza = owner;
		this.zzb = namespace;
		this.zzc = message;
	}

	// Methods
	// Unobfuscated Java API
	@Override
	public final void run()
	{
		String namespace1;
		String message1;
		zzbs owner;
		owner = this.zza;
		namespace1 = this.zzb;
		message1 = this.zzc;
		Cast.MessageReceivedCallback callback;
		// The map is read under its own lock, but the callback runs after the lock is released, so
		// callback code never executes while that lock is held.
		synchronized (owner.zza.zze)
		{
			callback = (Cast.MessageReceivedCallback)owner.zza.zze.get(namespace1);
		}
		if (callback != null)
		{
			callback.onMessageReceived(zzbt.zzq(owner.zza), namespace1, message1);
			return;
		}
		Logger logger = zzbt.zzr();
		Object[] args = {namespace1};
		logger.d(StringDecryptor.decrypt("ScKit-fdb8c297f136084d172dbd7963ae344df9915fabeb7db06bddadceda15b3052705059d6a14f53c857e8d60dc18c9c097", "ScKit-833758730e582bc6"), args);
		return;
	}
}
