/*
 * Sets the enter transition of a PopupWindow, a platform method available from API level 23.
 */
package com.bravovik.smarterspro.activity;

import android.transition.Transition;
import android.widget.PopupWindow;

public abstract class PopupEnterTransitionHelper {
   public static void applyEnterTransition(PopupWindow popupWindow, Transition transition) {
      popupWindow.setEnterTransition(transition);
   }
}
