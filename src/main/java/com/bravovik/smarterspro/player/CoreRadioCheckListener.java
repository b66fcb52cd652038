/*
 * Radio-group listener that carries an index fixed at construction. On each change, one static
 * core handler receives that index along with the group and the checked id.
 */
package com.bravovik.smarterspro.player;

import android.widget.RadioGroup;

public final class CoreRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final BravovikPlayerIJKCore core;
    public final int index;
    public CoreRadioCheckListener(BravovikPlayerIJKCore core, int index) {
        this.core = core;
        this.index = index;
    }
    @Override public final void onCheckedChanged(RadioGroup group, int checkedId) {
        BravovikPlayerIJKCore.handleRadioCheckedChange(core, index, group, checkedId);
    }
}
