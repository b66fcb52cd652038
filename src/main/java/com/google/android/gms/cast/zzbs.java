/*
 * Receives callbacks from the internal zzah base and forwards them into the owning zzbt. Some
 * overrides update zzbt directly on the calling thread: zzb, zzc, zze, zzg, zzl and zzm. Others
 * wrap their argument in a small Runnable and post it to the Handler from zzbt.zzo, so that work
 * runs on that handler's thread: zzf, zzi, zzj, zzk, zzo and zzp. zzd does both, and zzh and zzn
 * only log.
 */
package com.google.android.gms.cast;

import android.os.Handler;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.api.Status;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

final class zzbs
	extends com.google.android.gms.cast.internal.zzah
{
	// Fields
	final zzbt zza;

	// Constructors
	public zzbs(final zzbt owner)
	{
		super();
		this.zza = owner;
	}

	// Methods
	@Override
	public final void zzb(ApplicationMetadata metadata, String first, String second, boolean flag)
	{
		// Stores the metadata and the first string on zzbt, then hands zzD a zzq result with
		// Status(0) that carries all four values.
		zzbt.zzu(zza, metadata);
		zzbt.zzv(zza, first);
		Status status = new Status(0);
		com.google.android.gms.cast.internal.zzq result = new com.google.android.gms.cast.internal.zzq(status, metadata, first, second, flag);
		zzbt.zzD(zza, result);
	}

	@Override
	public final void zzc(int i)
	{
		zzbt.zzC(zza, i);
	}

	@Override
	public final void zzd(int i)
	{
		zzbt.zzF(zza, i);
		// Unlike the other posting overrides, this one posts zzbm only when zzbt.zzp returns
		// non-null, while zzF runs regardless.
		if (zzbt.zzp(zza) != null)
		{
			zzbt.zzo(zza).post(new zzbm(this, i));
		}
	}

	@Override
	public final void zze(int i)
	{
		zzbt.zzF(zza, i);
	}

	@Override
	public final void zzf(com.google.android.gms.cast.internal.zza info)
	{
		Handler handler = zzbt.zzo(zza);
		zzbl runnable = new zzbl(this, info);
		handler.post(runnable);
		return;
	}

	@Override
	public final void zzg(int i)
	{
		zzbt.zzF(zza, i);
	}

	@Override
	public final void zzh(String s, byte[] data)
	{
		Logger logger = zzbt.zzr();
		Object[] args = new Object[2];
		args[0] = s;
		// Only the byte count is logged, not the bytes, and data must be non-null for its length
		// to be read.
		args[1] = data.length;
		logger.d(StringDecryptor.decrypt("ScKit-e7551d5fa7e17ae23c9c808ae1238f4dfe077554dcf5340186371856ce9ba21c7a38e8290b83b8f73df0372c34a5fc8b251dac798c640b823a7b4da356a32392", "ScKit-3145933f7a82b465"), args);
	}

	@Override
	public final void zzi(int i)
	{
		Handler handler = zzbt.zzo(zza);
		zzbr runnable = new zzbr(this, i);
		handler.post(runnable);
	}

	@Override
	public final void zzj(com.google.android.gms.cast.internal.zzab update)
	{
		Handler handler = zzbt.zzo(zza);
		zzbn runnable = new zzbn(this, update);
		handler.post(runnable);
		return;
	}

	@Override
	public final void zzk(int i)
	{
		Handler handler = zzbt.zzo(zza);
		zzbo runnable = new zzbo(this, i);
		handler.post(runnable);
		return;
	}

	@Override
	public final void zzl(String s, long l)
	{
		// Shares zzE with zzm, passing 0 where zzm passes its int argument.
		zzbt.zzE(zza, l, 0);
	}

	@Override
	public final void zzm(String s, long l, int i)
	{
		zzbt.zzE(zza, l, i);
	}

	@Override
	public final void zzn(String s, double d, boolean flag)
	{
		Logger logger = zzbt.zzr();
		Object[] args = new Object[0];
		// The string, double and flag are not used; only a fixed debug line is logged.
		logger.d(StringDecryptor.decrypt("ScKit-703886d94739a8f668c9a8e43c317d0cb4e124d0afdde745a804f3067d0595c961826909c1ec95613366f7c7a9e14858", "ScKit-3145933f7a82b465"), args);
	}

	@Override
	public final void zzo(int i)
	{
		Handler handler = zzbt.zzo(zza);
		zzbp runnable = new zzbp(this, i);
		handler.post(runnable);
		return;
	}

	@Override
	public final void zzp(String namespace, String message)
	{
		Logger logger = zzbt.zzr();
		Object[] args = new Object[2];
		args[0] = namespace;
		args[1] = message;
		// Logs the namespace and message before posting; zzbq then looks up the callback on the
		// handler thread.
		logger.d(StringDecryptor.decrypt("ScKit-9d8e1088e0e8984768906efde4cc740ca1fb8034b67879d4d19bf447632ca86e", "ScKit-3145933f7a82b465"), args);
		Handler handler = zzbt.zzo(zza);
		zzbq runnable = new zzbq(this, namespace, message);
		handler.post(runnable);
		return;
	}
}
