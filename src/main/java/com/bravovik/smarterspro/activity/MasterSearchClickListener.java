/*
 * Click adapter that sends each click to a static MasterSearchActivity method, with the activity
 * bound at construction.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

/**
 * Delegates clicks to MasterSearchActivity.onSearchOrbClicked.
 */
public final class MasterSearchClickListener implements View.OnClickListener {

    /**
     * Final reference, fixed in the constructor and passed first on every click.
     */
    public final MasterSearchActivity dialog;

    public MasterSearchClickListener(MasterSearchActivity dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MasterSearchActivity.onSearchOrbClicked(dialog, view);
    }
}
