/*
 * Builds a context whose configuration uses the given locale and its layout direction, so strings
 * and right-to-left layout follow it. With a null context nothing is changed and the wrapper wraps
 * null.
 */
package com.bravovik.smarterspro.utils

import android.content.Context
import android.content.ContextWrapper
import java.util.Locale

/** A context whose resources use the language the user chose. */
class CustomContextWrapperClass(base: Context?) : ContextWrapper(base) {
    companion object {
        fun wrap(context: Context?, newLocale: Locale): ContextWrapper {
            var wrapped = context
            val configuration = context?.resources?.configuration
            if (configuration != null) {
                // Also sets the process-wide default locale.
                Locale.setDefault(newLocale)
                configuration.setLocale(newLocale)
                configuration.setLayoutDirection(newLocale)
                wrapped = context.createConfigurationContext(configuration)
            }
            return CustomContextWrapperClass(wrapped)
        }
    }
}
