/*
 * Handles the completion of an asynchronous task that yields a Display for a
 * CastRemoteDisplayLocalService. A failed task is logged and handed to zzo. A successful one is
 * first checked against zzd under the zzf lock, then its Display is stored through zzl, and the
 * connection obtained from zza and zzb is unbound through ConnectionTracker. Every successful path
 * that gets past the zzd check ends by calling zzk and zzi with null.
 */
package com.google.android.gms.cast;

import android.content.Context;
import android.content.ServiceConnection;
import android.view.Display;

import com.google.android.gms.cast.internal.Logger;
import com.google.android.gms.common.stats.ConnectionTracker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

final class zzam
	implements OnCompleteListener
{
	// Fields
	final CastRemoteDisplayLocalService zza;

	// Constructors
	public zzam(CastRemoteDisplayLocalService service)
	{
		this.zza = service;
	}

	// Methods
	// Unobfuscated Java API
	@Override
	public final void onComplete(Task task)
	{
		// On failure no result is read from the task, and the method returns before any of the
		// null resets below.
		if (!task.isSuccessful())
		{
			Logger logger = CastRemoteDisplayLocalService.zze();
			Object[] args = new Object[0];
			logger.e(StringDecryptor.decrypt("ScKit-18151dfdf6aa3f06a3a358c2880ef0a8fcfbe7c9591470729c7bf1e47f1149ae", "ScKit-1212271370b40ceb"), args);
			CastRemoteDisplayLocalService.zzo(zza);
			return;
		}
		else
		{
			Logger logger = CastRemoteDisplayLocalService.zze();
			Object[] args = new Object[0];
			logger.d(StringDecryptor.decrypt("ScKit-e36083fab7ea85ccf728ec51286a304fe69f671bfb1bbf9e9a86163cafb46cd5", "ScKit-1212271370b40ceb"), args);
			// Only the zzd null check runs under the zzf lock; the Display is stored and the
			// connection unbound after the lock is released.
			synchronized (CastRemoteDisplayLocalService.zzf())
			{
				if (CastRemoteDisplayLocalService.zzd() == null)
				{	
					Logger logger1 = CastRemoteDisplayLocalService.zze();
					logger1.d(StringDecryptor.decrypt("ScKit-bbca401a795bc702e1483a69997b42270badf6375edc2fb141e9004a71f2dab56a63c5b246198c426438d28ddc7f572379cf39b93e4ed0f051a85e39cba5d2f4", "ScKit-1212271370b40ceb"));
					CastRemoteDisplayLocalService.zzo(zza);
					return;
				}
			}
			Display display = (Display)task.getResult();
			CastRemoteDisplayLocalService.zzl(zza, display);
			CastRemoteDisplayLocalService.zzh().set(false);
			CastRemoteDisplayLocalService service = this.zza;
			Context context = CastRemoteDisplayLocalService.zza(service);
			ServiceConnection connection = CastRemoteDisplayLocalService.zzb(service);
			// Without both a context and a connection there is nothing to unbind, so only the two
			// null resets run.
			if (context == null || connection == null)
			{
				CastRemoteDisplayLocalService.zzk(this.zza, null);
				CastRemoteDisplayLocalService.zzi(this.zza, null);
				return;
			}
			try {
				ConnectionTracker.getInstance().unbindService(context, connection);
			}
			catch (IllegalArgumentException e)
			{
				// An IllegalArgumentException from unbinding is only logged, so execution falls
				// through to the same null resets as a normal unbind.
				Logger logger2 = CastRemoteDisplayLocalService.zze();
				Object[] args1 = new Object[0];
				logger2.d(StringDecryptor.decrypt("ScKit-c172c08a6687b9f4cdf0d2762311e83cd48eeae0c66eafe7fadf3eba13fba893f5a977f907a3ce3057f925b77c898f0c", "ScKit-fe1c3466620df7a4"), args1);
			}
		}
		CastRemoteDisplayLocalService.zzk(this.zza, null);
		CastRemoteDisplayLocalService.zzi(this.zza, null);
		return;
	}
}
