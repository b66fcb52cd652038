/*
 * Sets the exit transition of a PopupWindow, a platform method available from API level 23.
 */
package com.bravovik.smarterspro.activity;

import android.transition.Transition;
import android.widget.PopupWindow;

public abstract class PopupExitTransitionHelper {
   public static void applyExitTransition(PopupWindow popupWindow, Transition transition) {
      popupWindow.setExitTransition(transition);
   }
}
