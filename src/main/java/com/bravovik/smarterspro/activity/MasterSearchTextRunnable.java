package com.bravovik.smarterspro.activity;

/**
 * Keeps the CharSequence (text) and activity reference available for when
 * the runnable runs.
 */
public final class MasterSearchTextRunnable implements Runnable {

    public final MasterSearchActivity dialog;
    public final CharSequence text;

    public MasterSearchTextRunnable(MasterSearchActivity dialog, CharSequence text) {
        this.dialog = dialog;
        // Stored as given and not copied, so a mutable CharSequence shows its contents at run
        // time.
        this.text = text;
    }

    @Override
    public final void run() {
        MasterSearchActivity$onCreate$1.onSearchTextChanged(dialog, text);
    }
}
