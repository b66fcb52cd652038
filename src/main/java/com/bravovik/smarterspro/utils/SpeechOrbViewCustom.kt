package com.bravovik.smarterspro.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** The search screen's voice button; it shows (as its activated state) while the recognizer listens. */
class SpeechOrbViewCustom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var isPlaying: Boolean = false
        private set

    fun play() {
        isPlaying = true
        isActivated = true
    }

    fun stop() {
        isPlaying = false
        isActivated = false
    }
}
