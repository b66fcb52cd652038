package com.bravovik.smarterspro.utils

import android.content.Intent
import android.widget.TextView

/** Carries a text view's look to the screen it opens, so that the text can flow into its new place. */
object ReflowText {
    private const val EXTRA_TEXT = "reflow_text"
    private const val EXTRA_TEXT_SIZE = "reflow_text_size"
    private const val EXTRA_TEXT_COLOR = "reflow_text_color"

    class ReflowableTextView(val textView: TextView?)

    @JvmStatic
    fun addExtras(intent: Intent, reflowableView: ReflowableTextView) {
        val textView = reflowableView.textView ?: return
        intent.putExtra(EXTRA_TEXT, textView.text.toString())
        intent.putExtra(EXTRA_TEXT_SIZE, textView.textSize)
        intent.putExtra(EXTRA_TEXT_COLOR, textView.currentTextColor)
    }
}
