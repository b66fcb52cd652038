package com.bravovik.smarterspro.utils

import android.content.Intent
import android.util.TypedValue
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

    // search and see all
    private class Look(val size: Float, val color: Int)

    /** The start of a reflow: the view takes the opener's text size and colour (kept from addExtras), its own look kept for the end. */
    @JvmStatic
    fun setupReflow(intent: Intent, textView: TextView) {
        if (!intent.hasExtra(EXTRA_TEXT_SIZE)) return
        textView.tag = Look(textView.textSize, textView.currentTextColor)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, intent.getFloatExtra(EXTRA_TEXT_SIZE, textView.textSize))
        textView.setTextColor(intent.getIntExtra(EXTRA_TEXT_COLOR, textView.currentTextColor))
    }

    /** The end of a reflow: the view gets back the look it had before [setupReflow] with the intent. */
    @JvmStatic
    fun setupReflow(reflowableView: ReflowableTextView) {
        val textView = reflowableView.textView ?: return
        val look = textView.tag as? Look ?: return
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, look.size)
        textView.setTextColor(look.color)
        textView.tag = null
    }
}
