package com.bravovik.smarterspro.player

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.utils.Common
import theme.ThemeColors

class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {
    /**
     * Dialog with eight playback-speed rows. Row N is a radio button rbN, a container containerN
     * and a label tvN, and the focus listener below pairs rbN with tvN by that shared index. Every
     * view field is nullable and starts as null, so the safe calls below do nothing for any row
     * not yet assigned.
     */
    inner class CustomDialogPlayBackSpeed(context: Context) : Dialog(context) {
        var btnCancel: LinearLayout? = null
        var btnSubmit: LinearLayout? = null
        var containerTop: TextView? = null
        var rbOne: RadioButton? = null
        var rbTwo: RadioButton? = null
        var rbThree: RadioButton? = null
        var rbFour: RadioButton? = null
        var rbFive: RadioButton? = null
        var rbSix: RadioButton? = null
        var rbSeven: RadioButton? = null
        var rbEight: RadioButton? = null
        var containerOne: LinearLayout? = null
        var containerTwo: LinearLayout? = null
        var containerThree: LinearLayout? = null
        var containerFour: LinearLayout? = null
        var containerFive: LinearLayout? = null
        var containerSix: LinearLayout? = null
        var containerSeven: LinearLayout? = null
        var containerEight: LinearLayout? = null
        /**
         * Labels must follow the same numbering as the radio buttons. A mismatch would tint one
         * row's button and another row's label.
         */
        var tvOne: TextView? = null
        var tvTwo: TextView? = null
        var tvThree: TextView? = null
        var tvFour: TextView? = null
        var tvFive: TextView? = null
        var tvSix: TextView? = null
        var tvSeven: TextView? = null
        var tvEight: TextView? = null

        // Tints the focused speed option's radio button and label white, and restores the theme color when focus leaves.
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            /**
             * Runs for every view that has this listener, whether it gains or loses focus.
             */
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                // The eight tags are decoded again on every focus change. A view is matched only
                // when its tag equals one of these decoded values. A view with no tag, a tag of
                // another type, or a non-matching string falls through every branch and keeps its
                // colors.
                val tagEight = Decoder.decode("ScKit-b5a5450fa51b4eb55ad4c54e0d1eb9c1",
                    "ScKit-8bda9566f664696b")
                val tagSeven = Decoder.decode("ScKit-82c285b892b0effd8e4fc793d855feff",
                    "ScKit-8076e5ba64a03f39")
                val tagSix = Decoder.decode("ScKit-a49938a6548322880f4273697c804741",
                    "ScKit-8076e5ba64a03f39")
                val tagFive = Decoder.decode("ScKit-115b92d71f282dfd84524ed19f1a0ff9",
                    "ScKit-8076e5ba64a03f39")
                val tagFour = Decoder.decode("ScKit-31cbd27daa88a99a48fdca42be5eacd7",
                    "ScKit-8076e5ba64a03f39")
                val tagThree = Decoder.decode("ScKit-1692aaf56a8a8c27ac209d6515281cd9",
                    "ScKit-8076e5ba64a03f39")
                val tagTwo = Decoder.decode("ScKit-b60cbaaf3093c453253286d108bec055",
                    "ScKit-8076e5ba64a03f39")
                val tagOne = Decoder.decode("ScKit-63e9ea6181d748d7f9e9ae5b4043f9f7",
                    "ScKit-29153c34a80f9606")
                // Any exception thrown while matching or tinting is caught and dropped. The
                // affected row then keeps whatever colors it had, and focus handling carries on.
                try {
                    if (hasFocus) {
                        // A null view never matches, so the call does nothing. Branches are tried
                        // in order and the first equal tag wins. If two decoded tags were ever
                        // equal, only the earlier row would be recolored.
                        if (view != null && view.getTag() == tagOne
                        ) {
                            // Button and label are both tinted, so a focused row reads as one
                            // unit. ResourcesCompat.getColor is given a null theme, so the color
                            // comes straight from the resource with no theme applied.
                            rbOne?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        resources, R.color.white,
                                        null
                                    )
                                )
                            tvOne?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.getTag() == tagTwo
                        ) {
                            rbTwo?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        resources, R.color.white,
                                        null
                                    )
                                )
                            tvTwo?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.getTag() == tagThree
                        ) {
                            rbThree?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        resources, R.color.white,
                                        null
                                    )
                                )
                            tvThree?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.getTag() == tagFour
                        ) {
                            rbFour?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        resources, R.color.white,
                                        null
                                    )
                                )
                            tvFour?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.getTag() == tagFive
                        ) {
                            rbFive?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        resources, R.color.white,
                                        null
                                    )
                                )
                            tvFive?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.getTag() == tagSix
                        ) {
                            rbSix?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        resources, R.color.white,
                                        null
                                    )
                                )
                            tvSix?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.getTag() == tagSeven
                        ) {
                            rbSeven?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        resources, R.color.white,
                                        null
                                    )
                                )
                            tvSeven?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.white,
                                    null
                                )
                            )
                        } else if (view != null && view.getTag() == tagEight
                        ) {
                            rbEight?.buttonTintList =
                                ColorStateList.valueOf(
                                    ResourcesCompat.getColor(
                                        resources, R.color.white,
                                        null
                                    )
                                )
                            tvEight?.setTextColor(
                                ResourcesCompat.getColor(
                                    resources, R.color.white,
                                    null
                                )
                            )
                        }
                    } else {
                        // The unfocused color is resolved from the current theme before any tag is
                        // compared. It is therefore fetched even when the view matches no row.
                        // This branch undoes the white applied on focus, so the two branches must
                        // cover the same rows.
                        val color = Common.getColorAccordingToTheme(context, ThemeColors.unfocusedColor)
                        if (view != null && view.getTag() == tagOne
                        ) {
                            // Every button is tinted with a single-color list, which replaces any
                            // per-state tint it had. After losing focus, a row keeps this flat
                            // color until focus returns.
                            rbOne?.buttonTintList = ColorStateList.valueOf(color)
                            tvOne?.setTextColor(color)
                        } else if (view != null && view.getTag() == tagTwo
                        ) {
                            rbTwo?.buttonTintList = ColorStateList.valueOf(color)
                            tvTwo?.setTextColor(color)
                        } else if (view != null && view.getTag() == tagThree
                        ) {
                            rbThree?.buttonTintList = ColorStateList.valueOf(color)
                            tvThree?.setTextColor(color)
                        } else if (view != null && view.getTag() == tagFour
                        ) {
                            rbFour?.buttonTintList = ColorStateList.valueOf(color)
                            tvFour?.setTextColor(color)
                        } else if (view != null && view.getTag() == tagFive
                        ) {
                            rbFive?.buttonTintList = ColorStateList.valueOf(color)
                            tvFive?.setTextColor(color)
                        } else if (view != null && view.getTag() == tagSix
                        ) {
                            rbSix?.buttonTintList = ColorStateList.valueOf(color)
                            tvSix?.setTextColor(color)
                        } else if (view != null && view.getTag() == tagSeven
                        ) {
                            rbSeven?.buttonTintList = ColorStateList.valueOf(color)
                            tvSeven?.setTextColor(color)
                        } else if (view != null && view.getTag() == tagEight
                        ) {
                            rbEight?.buttonTintList = ColorStateList.valueOf(color)
                            tvEight?.setTextColor(color)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
