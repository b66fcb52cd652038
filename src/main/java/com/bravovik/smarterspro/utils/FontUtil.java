/*
 * Caches typefaces loaded from app assets in a static map keyed by name, so get loads each name
 * once and returns that same instance afterward, while getName does the reverse lookup. Both
 * methods lock the map, so the check-then-put in get cannot load one name twice across threads.
 */
package com.bravovik.smarterspro.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import strings.protection.runtime.text.decoding.core.StringDecoder;

public class FontUtil {
    private static final Map<String, Typeface> sTypefaceCache = new HashMap<>();

    private FontUtil() {
    }

    public static Typeface get(Context context, String str) {
        synchronized (sTypefaceCache) {
            // The asset path is the name placed between two decoded strings. If createFromAsset
            // throws, put is never reached and nothing is cached for that name.
            if (!sTypefaceCache.containsKey(str)) {
                sTypefaceCache.put(str, Typeface.createFromAsset(context.getApplicationContext().getAssets(), StringDecoder.decode("ScKit-ed1549f21c9e4ddbbfe4585cdd3c1e0f", "ScKit-b5092213ca0dd27f") + str + StringDecoder.decode("ScKit-7add393f8bffded796e882a055a3e86a", "ScKit-b5092213ca0dd27f")));
            }
            return sTypefaceCache.get(str);
        }
    }

    public static String getName(Typeface typeface) {
        synchronized (sTypefaceCache) {
            Iterator<Map.Entry<String, Typeface>> it = sTypefaceCache.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Typeface> next = it.next();
                // Matches by identity, so only an instance handed out by get is found; any other
                // Typeface yields null.
                if (next.getValue() == typeface) {
                    return next.getKey();
                }
            }
            return null;
        }
    }
}
