/*
 * Stateless click handler that hands every clicked view straight to the static
 * CastAndCrewAdapter.onItemClick.
 */
package com.bravovik.smarterspro.adapter;

import android.view.View;

public final class CastAndCrewClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        CastAndCrewAdapter.onItemClick(view);
    }
}
