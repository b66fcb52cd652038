/*
 * Radio-group listener that carries an index fixed at construction and forwards it, with the group
 * and the checked id, to onSubTitleOptionPicked on the live player class.
 */
package com.bravovik.smarterspro.player;

import android.widget.RadioGroup;

public final class LiveRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final BravovikPlayerIJKLive live;
    public final int index;
    public LiveRadioCheckListener(BravovikPlayerIJKLive live, int index) {
        this.live = live;
        this.index = index;
    }
    @Override public final void onCheckedChanged(RadioGroup group, int checkedId) {
        BravovikPlayerIJKLive.onSubTitleOptionPicked(live, index, group, checkedId);
    }
}
