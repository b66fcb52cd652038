/*
 * Click listener that routes any clicked view to one static core handler, passing the core
 * supplied at construction alongside it.
 */
package com.bravovik.smarterspro.player;

import android.view.View;

public final class CoreViewClickListener implements View.OnClickListener {
    public final BravovikPlayerIJKCore core;
    public CoreViewClickListener(BravovikPlayerIJKCore core) {
        this.core = core;
    }
    @Override public final void onClick(View v) {
        BravovikPlayerIJKCore.handleViewClick(core, v);
    }
}
