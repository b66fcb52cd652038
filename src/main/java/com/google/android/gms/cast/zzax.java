/*
 * Holds thirteen Feature constants, each built from a decrypted name with version 1, plus zzn, an
 * array holding all thirteen. The static initializer creates them in order from zza through zzm
 * and builds zzn last, so every element of zzn is already assigned when the array is made. Callers
 * can use either a single constant or the whole set through zzn.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.Feature;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public final class zzax
{
	// Fields
	public static final Feature zzm;
	public static final Feature zzl;
	public static final Feature zzf;
	public static final Feature zzd;
	/**
	 * The array follows the order of the initializer, zza first and zzm last, not the order in
	 * which the fields are declared.
	 */
	public final static Feature[] zzn;
	public final static Feature zzj;
	public static final Feature zze;
	public static final Feature zza;
	public static final Feature zzh;
	public static final Feature zzb;
	public static final Feature zzc;
	public static final Feature zzi;
	public static final Feature zzg;
	public static final Feature zzk;

	// Static initializer
	static
	{
		// Every Feature here uses version 1L. The first four names are decrypted with one key and
		// the remaining nine with another.
		zza = new Feature(StringDecryptor.decrypt("ScKit-134e3f71c8f637a9fc5b4fb390e922cd63d2a274b2b8095c8c6115067ad723bd", "ScKit-e1622b8f83490cc8"), 1L);
		zzb = new Feature(StringDecryptor.decrypt("ScKit-78274be4c7f4adbee24da427e5d3994e1af6fb672ca86b7ab47dddbe27824b93", "ScKit-e1622b8f83490cc8"), 1L);
		zzc = new Feature(StringDecryptor.decrypt("ScKit-1f595c8dd91f8d29d50a9c9a1d1b50ca562322fba36b375185d4c6d05d3e597c", "ScKit-e1622b8f83490cc8"), 1L);
		zzd = new Feature(StringDecryptor.decrypt("ScKit-717dfece22ce080948e7ccb1f0c9861611f3ad1ae5e138491d3cd7ff187a54d0", "ScKit-e1622b8f83490cc8"), 1L);
		zze = new Feature(StringDecryptor.decrypt("ScKit-f4880575a90837723eb0f0d455d662f16a1ab5ef629e27aefe54359f2fbd812b", "ScKit-530b33e5740b2898"), 1L);
		zzf = new Feature(StringDecryptor.decrypt("ScKit-05763c38993f7cc0231ceb02e55696eaa8b7c607d19cb1673334a3f316acf51e4d0357346cfebb8f82d06187ecd9d691", "ScKit-530b33e5740b2898"), 1L);
		zzg = new Feature(StringDecryptor.decrypt("ScKit-0d9980fe9a42f686adfa2852517bf32bb5cf3391ee5ade13fc6c018d3b5a5d684d0357346cfebb8f82d06187ecd9d691", "ScKit-530b33e5740b2898"), 1L);
		zzh = new Feature(StringDecryptor.decrypt("ScKit-a011a402205bbe14f7a2154bc0efdde7ea2f2f97d5c80d669253fd139b217557", "ScKit-530b33e5740b2898"), 1L);
		zzi = new Feature(StringDecryptor.decrypt("ScKit-05763c38993f7cc0231ceb02e55696ea00d0cd688aac09e01a1b677a204bd4e3e8eb6e619face0de5c7c1999c98f84ef", "ScKit-530b33e5740b2898"), 1L);
		zzj = new Feature(StringDecryptor.decrypt("ScKit-137d5eee6ec19b7a052c7d4632da00dfb1c918e460ab16674c2b69ba865d7341", "ScKit-530b33e5740b2898"), 1L);
		zzk = new Feature(StringDecryptor.decrypt("ScKit-6a9bbbb847679fb289f55259ba5c5032afe75d25f1c3fb4cebc8d19b87b69509", "ScKit-530b33e5740b2898"), 1L);
		zzl = new Feature(StringDecryptor.decrypt("ScKit-40eb17ad733915eede6e0af6254f012e765631b6c70a9cae4e3ede74e14b83da", "ScKit-530b33e5740b2898"), 1L);
		zzm = new Feature(StringDecryptor.decrypt("ScKit-5aa10b3f23298755e811d2e31126255699e01d8ca8dbeac7e9f7a2e49cb1515c", "ScKit-530b33e5740b2898"), 1L);
		// This must stay after the thirteen assignments above, because it reads each of those
		// fields.
		zzn = (new Feature[] {
			zza, zzb, zzc, zzd, zze, zzf, zzg, zzh, zzi, zzj,
			zzk, zzl, zzm
		});
	}
}
