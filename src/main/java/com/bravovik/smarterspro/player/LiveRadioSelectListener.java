/*
 * Built the same way as the picked-option listener, but it routes the index, group and checked id
 * to onSubTitleOptionSelected, a different static method on the live player class.
 */
package com.bravovik.smarterspro.player;

import android.widget.RadioGroup;

public final class LiveRadioSelectListener implements RadioGroup.OnCheckedChangeListener {
    public final BravovikPlayerIJKLive live;
    public final int index;
    public LiveRadioSelectListener(BravovikPlayerIJKLive live, int index) {
        this.live = live;
        this.index = index;
    }
    @Override public final void onCheckedChanged(RadioGroup group, int checkedId) {
        BravovikPlayerIJKLive.onSubTitleOptionSelected(live, index, group, checkedId);
    }
}
