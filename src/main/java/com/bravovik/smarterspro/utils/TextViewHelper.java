/*
 * Reads a TextView's current line-break strategy through a static call.
 */
package com.bravovik.smarterspro.utils;

import android.widget.TextView;

public abstract class TextViewHelper {
    public static int readBreakStrategy(TextView textView) {
        return textView.getBreakStrategy();
    }
}
