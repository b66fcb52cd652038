/*
 * Handles the completion of a task on a CastRemoteDisplayLocalService. It passes zzm one of two
 * messages, depending on whether the task succeeded. On failure it also reports Status(2202) to
 * the registered Callbacks. Either way, zzj is finally called with null.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

final class zzan
	implements OnCompleteListener
{
	// Fields
	final CastRemoteDisplayLocalService zza;

	// Constructors
	public zzan(CastRemoteDisplayLocalService service)
	{
		this.zza = service;
	}

	// Methods
	// Unobfuscated Java API
	@Override
	public final void onComplete(Task task)
	{
		if (!task.isSuccessful())
		{
			CastRemoteDisplayLocalService.zzm(zza, StringDecryptor.decrypt("ScKit-ee22dbbf5e67ab47163f6e8d7ac320a7fe63fa4d91a047cf3820270b014e3092266fda66867afdfa96a2a3b4c913afcd0d5f9dd35d4f2d6b3dac7441173a8d40", "ScKit-4a542acbb1b6158d"));
			// The callbacks are read through get() on the value from zzg, which can yield null, so
			// the error is reported only when a callback is present.
			CastRemoteDisplayLocalService.Callbacks callbacks = (CastRemoteDisplayLocalService.Callbacks)CastRemoteDisplayLocalService.zzg(zza).get();
			if (callbacks != null)
			{
				callbacks.onRemoteDisplaySessionError(new Status(2202));
			}
		}
		else
		{
			CastRemoteDisplayLocalService.zzm(zza, StringDecryptor.decrypt("ScKit-e675205cad8e66458b31bfeb241e255b64b7a74eca09708ee533392f53cfb6af", "ScKit-4a542acbb1b6158d"));
		}
		CastRemoteDisplayLocalService.zzj(zza, null);
	}
}
