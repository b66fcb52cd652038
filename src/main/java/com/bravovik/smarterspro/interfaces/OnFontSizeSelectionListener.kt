package com.bravovik.smarterspro.interfaces

/** What FontSizeAdapterPlayer reports when a font size row is chosen. */
interface OnFontSizeSelectionListener {
    fun onSelectedFontSize(fontSize: String)
}
