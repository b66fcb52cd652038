/*
 * Bridges completion callbacks from the cast channel to one pending zzdp operation. A reported
 * result becomes a zzdq carrying the status code and an optional payload. A timeout-style zzb call
 * becomes a zzdo with code 2103. Both methods ignore the request id, and both log an
 * IllegalStateException from setResult instead of letting it propagate.
 */
package com.google.android.gms.cast;

import android.util.Log;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.cast.internal.zzap;
import com.google.android.gms.cast.internal.zzat;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

final class zzdn implements zzat {
    final zzdp zza;

    public zzdn(zzdp operation) {
        this.zza = operation;
    }

    @Override
    public final void zza(long j, int i, Object obj) {
        // Any payload that is not a zzap, null included, is dropped, so the cast below cannot
        // fail.
        if (true != (obj instanceof zzap)) {
            obj = null;
        }
        try {
            // The integer code i becomes the Status, and the zzap's zza field, or null without
            // one, is the attached data.
            this.zza.setResult(new zzdq(new Status(i), obj != null ? ((zzap) obj).zza : null));
        } catch (IllegalStateException e) {
            Log.e(StringDecryptor.decrypt("ScKit-e2ecbfaf56964a72cb402cf945340f4d81891520ec3a16fba1c45ab2db173cd8", "ScKit-61b0ad3bb36083ab"), StringDecryptor.decrypt("ScKit-c6b7ce7029cb572bbdbf6bf5da38add09770f74b02dce5f3b2e7e0c6a5592c0a812686a8382b5e8e61d9f349a41fa5f513472d7564c20a793e4ab6d316873100", "ScKit-61b0ad3bb36083ab"), e);
        }
    }

    @Override
    public final void zzb(long j) {
        try {
            // Code 2103 is used here no matter which request id arrived.
            this.zza.setResult(new zzdo(this.zza, new Status(2103)));
        } catch (IllegalStateException e) {
            Log.e(StringDecryptor.decrypt("ScKit-33617fb4525d27b3ed33a2a5e35fb40c55064b8ad3543a1020380d9fd90bcbb1", "ScKit-a99475ebd4b7281f"), StringDecryptor.decrypt("ScKit-33ae9a6111740d2c552d6c0cd031f79baf96fcdb9d533f3fca8fe478968b519ab6b1c7535b9f22fc5266027d1348cb013105164d4a9f8e09c7c45cf6a57189b7", "ScKit-a99475ebd4b7281f"), e);
        }
    }
}
