/*
 * Carries one integer connection type as a SafeParcelable, paired with the creator zzbv, and
 * writes it under field id 2 in writeToParcel. Equality and hashing depend only on that integer.
 * toString maps it to one of three labels and formats the label into a fixed template.
 */
package com.google.android.gms.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

@ShowFirstParty
@SafeParcelable.Class(creator = "JoinOptionsCreator")
@SafeParcelable.Reserved({1})
public final class zzbu extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzbu> CREATOR = new zzbv();
    @SafeParcelable.Field(getter = "getConnectionType", id = 2)
    private final int zza;

    // The no-argument form gives connection type 0, which toString labels with its own dedicated
    // string.
    public zzbu() {
        this.zza = 0;
    }

    @SafeParcelable.Constructor
    public zzbu(@SafeParcelable.Param(id = 2) int connectionType) {
        this.zza = connectionType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof zzbu)) {
            return false;
        }
        return this.zza == ((zzbu) obj).zza;
    }

    @Override
    public final int hashCode() {
        // The int is boxed so Objects.hashCode can hash it, so two instances equal under equals
        // also share a hash.
        return Objects.hashCode(Integer.valueOf(this.zza));
    }

    @Override
    public final String toString() {
        String str;
        int i = this.zza;
        Object[] objArr = new Object[1];
        // Only 0 and 2 have dedicated labels; every other value, such as 1, 5 or a negative
        // number, falls to the shared else-branch label.
        if (i != 0) {
            if (i == 2) {
                str = StringDecryptor.decrypt("ScKit-674c285b19f77e31a0b708a6dd687b4d", "ScKit-92374381bc458398");
            } else {
                str = StringDecryptor.decrypt("ScKit-ea0077b3ae78592e1788698e578bb0af", "ScKit-92374381bc458398");
            }
        } else {
            str = StringDecryptor.decrypt("ScKit-fd96689ea864caacaa9aabbf50bf6641", "ScKit-92374381bc458398");
        }
        objArr[0] = str;
        // The chosen label is the template's single argument, passed through objArr.
        return String.format(StringDecryptor.decrypt("ScKit-586cd6ed99703c41c43b873b18ee2b65a4b7c49ff8bfa282d7a203388f21b4a5", "ScKit-99cb2b5ef6df1e05"), objArr);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The offset returned here must go to finishObjectHeader so the object's length is filled
        // in after field 2 has been written.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.zza);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
