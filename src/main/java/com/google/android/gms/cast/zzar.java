/*
 * A broadcast receiver that reacts to two specific intent actions. One stops
 * CastRemoteDisplayLocalService, the other calls zzr(false), and any other action is ignored.
 */
package com.google.android.gms.cast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

final class zzar extends BroadcastReceiver
{
	// Constructors
	private zzar() {}

	public zzar(final zzaq hole) {}

	// Methods
	// Unobfuscated Java API
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		// The decrypted constant is the receiver of equals, so an intent with a null action
		// matches nothing instead of throwing.
		if (StringDecryptor.decrypt("ScKit-7f5a63ec82c2b9fe957eb37edce1163fbbeeddcc32b5987221ceea6017b3608916cc78ee04b289a2fe7f295e7fe2089095af5c6d414f14c5ffa3d31c8c292c067bf6fda70eaefa0e0800c423ae99b011", "ScKit-6ad9807326285fc5").equals(intent.getAction()))
		{
			CastRemoteDisplayLocalService.stopService();
			return;
		}
		if (StringDecryptor.decrypt("ScKit-7f5a63ec82c2b9fe957eb37edce1163fbbeeddcc32b5987221ceea6017b3608916cc78ee04b289a2fe7f295e7fe20890338f3a9a9895b1ca8fb6979d381ea9fe", "ScKit-6ad9807326285fc5").equals(intent.getAction()))
		{
			CastRemoteDisplayLocalService.zzr(false);
			return;
		}
		else
		{
			return;
		}
	}
}
