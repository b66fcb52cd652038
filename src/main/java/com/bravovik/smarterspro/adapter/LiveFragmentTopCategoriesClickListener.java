package com.bravovik.smarterspro.adapter;

import android.view.View;

/**
 * Holds no state. Each click is forwarded to LiveFragmentTopCategoriesAdapter.onNoOpClick with
 * only the view.
 */
public final class LiveFragmentTopCategoriesClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        LiveFragmentTopCategoriesAdapter.onNoOpClick(view);
    }
}
