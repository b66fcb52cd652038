/*
 * Receives each frame update from a ValueAnimator and forwards the animator, whose
 * getAnimatedValue holds the current value, to SettingsActivity.animatorUpdate1 with the stored
 * activity.
 */
package com.bravovik.smarterspro.activity;

import android.animation.ValueAnimator;

public final class SettingsAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SettingsActivity activity;

    public SettingsAnimationUpdateListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SettingsActivity.animatorUpdate1(this.activity, valueAnimator);
    }
}
