/*
 * Static pass-through to the Html.fromHtml overload that takes flags, returning its Spanned
 * unchanged.
 */
package com.bravovik.smarterspro.utils;

import android.text.Html;
import android.text.Spanned;

public abstract class HtmlHelper {
    public static Spanned fromHtmlWithFlags(String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
