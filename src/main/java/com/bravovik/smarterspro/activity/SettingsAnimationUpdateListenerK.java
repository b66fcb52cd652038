/*
 * Receives each frame update from a ValueAnimator and forwards the animator, whose
 * getAnimatedValue holds the current value, to SettingsActivity.animatorUpdate2 with the stored
 * activity.
 */
package com.bravovik.smarterspro.activity;

import android.animation.ValueAnimator;

public final class SettingsAnimationUpdateListenerK implements ValueAnimator.AnimatorUpdateListener {
    public final SettingsActivity activity;

    public SettingsAnimationUpdateListenerK(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SettingsActivity.animatorUpdate2(this.activity, valueAnimator);
    }
}
