/*
 * Gathers three values on a mutable instance through static setters, each returning the same
 * instance so calls can be chained, and then passes them to the zzw constructor in zzd. The prefix
 * starts at one fixed decoded value and can only be replaced by another fixed one.
 */
package com.google.android.gms.cast;

import java.util.Collection;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

final class zzu {
    private String zzb;
    private Collection zzc;
    private String zza;

    private zzu() {
        this.zza = StringDecryptor.decrypt("ScKit-d4c1c8b180a5589942b609141e619400b608624431468f4f7cb4bf247688ce9a40770e16a4f6a6956f658fbfcd104e68", "ScKit-4e4c0784e2cd1576");
    }

    /**
     * Delegates so that the prefix default is set. The argument is never read.
     */
    public zzu(zzt ignored) {
        this();
    }

    public static zzu zza(zzu builder, String applicationId) {
        builder.zzb = applicationId;
        return builder;
    }

    // The argument is not used; the prefix is replaced by a fixed value.
    public static zzu zzb(zzu builder, String prefix) {
        builder.zza = StringDecryptor.decrypt("ScKit-98980db5d660e8810ce67f89619cadec75074cea9c62e3c0e5f750a42ad441fbf02245985ad6baa16d2c264b403c2cd8d9c7e4e47be80f38e5e8e3a8d0c5bf67", "ScKit-697ac16659b47aef");
        return builder;
    }

    public static zzu zzc(zzu builder, Collection collection) {
        builder.zzc = collection;
        return builder;
    }

    /**
     * Any field left unset reaches zzw as null, except the prefix, which the constructor always
     * fills.
     */
    public static zzw zzd(zzu builder) {
        return new zzw(builder.zza, builder.zzb, builder.zzc, false, true, null);
    }
}
