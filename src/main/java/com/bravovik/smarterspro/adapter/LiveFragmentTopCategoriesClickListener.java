package com.bravovik.smarterspro.adapter;

import android.view.View;

/**
 * Holds no state. Each click is consumed without any action, as in
 * LiveFragmentTopCategoriesAdapter.
 */
public final class LiveFragmentTopCategoriesClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
