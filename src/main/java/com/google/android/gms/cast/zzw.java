/*
 * Turns an immutable triple into one string. The output is the prefix, then an optional
 * upper-cased application id checked against a pattern, then the namespaces joined by a delimiter,
 * then a fixed suffix, with decoded separators between the fields. zza reads the fields and builds
 * the text in one pass.
 */
package com.google.android.gms.cast;

import com.google.android.gms.cast.internal.CastUtils;

import java.util.Collection;
import java.util.Locale;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

final class zzw {
    private final String zza;
    private final String zzb;
    private final Collection zzc;

    public zzw(String prefix, String applicationId, Collection namespaces, boolean unused, boolean unused2, zzv unused3) {
        this.zza = prefix;
        this.zzb = applicationId;
        this.zzc = namespaces;
    }

    public static String zza(zzw filter) {
        String prefix = filter.zza;
        StringBuilder sb = new StringBuilder(prefix);
        String separator = StringDecryptor.decrypt("ScKit-94556b40f0177a7f11e29cd2c98a1c3b", "ScKit-f38e7e8e9f580e70");
        // A null id leaves its slot empty. A non-null id is upper-cased with Locale.ROOT before
        // the pattern check, so the result does not depend on the device locale.
        if (filter.zzb != null) {
            String upperCase = filter.zzb.toUpperCase(Locale.ROOT);
            if (!upperCase.matches(StringDecryptor.decrypt("ScKit-d16c492999413d39c8d4d8df15cc053c", "ScKit-f38e7e8e9f580e70"))) {
                String applicationIdText = String.valueOf(filter.zzb);
                String message = StringDecryptor.decrypt("ScKit-b49af10a6226ea064ec4cb35290d1a9ed0837fa87d9d93c760c469874b48e769", "ScKit-f38e7e8e9f580e70").concat(applicationIdText);
                throw new IllegalArgumentException(message);
            }
            sb.append(separator).append(upperCase);
        }
        Collection namespaces = filter.zzc;
        if (namespaces != null) {
            // An empty collection is rejected, while a null one only leaves the namespace slot
            // empty.
            if (namespaces.isEmpty()) {
                String message = StringDecryptor.decrypt("ScKit-c8e8c55ed765810b2bbaf27665add64c146daca80794b10a3b9754eba2518dee058e4ba956d51daeee3c4345ce0ccbd2", "ScKit-f38e7e8e9f580e70");
                throw new IllegalArgumentException(message);
            }
            // Every path appends exactly two separators, so each field stays in a fixed position.
            // For example, a null id with namespaces set gives this separator plus the next one,
            // and a set id with null namespaces gives the one after the id plus the one in the
            // null-namespaces branch below.
            if (filter.zzb == null) {
                sb.append(separator);
            }
            sb.append(separator);
            boolean first = true;
            // Each namespace is validated before it is appended in the form CastUtils.zzc returns.
            // The first flag puts the delimiter only between entries, so three names give two
            // delimiters.
            for (String namespace : (Collection<String>) filter.zzc) {
                CastUtils.throwIfInvalidNamespace(namespace);
                if (!first) {
                    sb.append(StringDecryptor.decrypt("ScKit-f77cde83823a7e44ec4bdb972add3aa5", "ScKit-f38e7e8e9f580e70"));
                }
                first = false;
                sb.append(CastUtils.zzc(namespace));
            }
        }
        if (filter.zzb == null && filter.zzc == null) {
            sb.append(separator);
        }
        if (filter.zzc == null) {
            sb.append(separator);
        }
        sb.append(StringDecryptor.decrypt("ScKit-951e38a8c9052d87894eb15d15cbd7d1", "ScKit-f38e7e8e9f580e70"));
        return sb.toString();
    }
}
