/*
 * Applies a break strategy to a StaticLayout.Builder and returns the builder that setBreakStrategy
 * returns, so calls can keep chaining.
 */
package com.bravovik.smarterspro.utils;

import android.text.StaticLayout;

public abstract class StaticLayoutHelper {
    public static StaticLayout.Builder withBreakStrategy(StaticLayout.Builder builder, int breakStrategy) {
        return builder.setBreakStrategy(breakStrategy);
    }
}
