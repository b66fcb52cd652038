package com.bravovik.smarterspro.player

import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.utils.AppConst

class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var onCreate: Boolean = true

    /**
     * Dialog for picking one of eight playback speeds. Each option is a container row holding a
     * radio button and a label. checkedIndex 0..7 tracks the chosen option in order, one to eight.
     */
    inner class CustomDialogPlayBackSpeed(val c: Activity) : Dialog(c) {
        private var checkedIndex = 0

        var containerTop: TextView? = null
            private set
        var btnSubmit: LinearLayout? = null
            private set
        var btnCancel: LinearLayout? = null
            private set

        var containerOne: LinearLayout? = null
            private set
        var rbOne: RadioButton? = null
            private set
        var tvOne: TextView? = null
            private set

        var containerTwo: LinearLayout? = null
            private set
        var rbTwo: RadioButton? = null
            private set
        var tvTwo: TextView? = null
            private set

        var containerThree: LinearLayout? = null
            private set
        var rbThree: RadioButton? = null
            private set
        var tvThree: TextView? = null
            private set

        var containerFour: LinearLayout? = null
            private set
        var rbFour: RadioButton? = null
            private set
        var tvFour: TextView? = null
            private set

        var containerFive: LinearLayout? = null
            private set
        var rbFive: RadioButton? = null
            private set
        var tvFive: TextView? = null
            private set

        var containerSix: LinearLayout? = null
            private set
        var rbSix: RadioButton? = null
            private set
        var tvSix: TextView? = null
            private set

        var containerSeven: LinearLayout? = null
            private set
        var rbSeven: RadioButton? = null
            private set
        var tvSeven: TextView? = null
            private set

        var containerEight: LinearLayout? = null
            private set
        var rbEight: RadioButton? = null
            private set
        var tvEight: TextView? = null
            private set


        /**
         * Views must be looked up after setContentView. The saved speed is then applied before
         * listeners are attached, so setting the checked state here fires no option click handler.
         */
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_player_playback_speed)
            containerTop = findViewById(R.id.container_top)
            btnSubmit = findViewById(R.id.btn_submit)
            btnCancel = findViewById(R.id.btn_cancel)

            containerOne = findViewById(R.id.container_one)
            rbOne = findViewById(R.id.rb_one)
            tvOne = findViewById(R.id.tv_one)

            containerTwo = findViewById(R.id.container_two)
            rbTwo = findViewById(R.id.rb_two)
            tvTwo = findViewById(R.id.tv_two)

            containerThree = findViewById(R.id.container_three)
            rbThree = findViewById(R.id.rb_three)
            tvThree = findViewById(R.id.tv_three)

            containerFour = findViewById(R.id.container_four)
            rbFour = findViewById(R.id.rb_four)
            tvFour = findViewById(R.id.tv_four)

            containerFive = findViewById(R.id.container_five)
            rbFive = findViewById(R.id.rb_five)
            tvFive = findViewById(R.id.tv_five)

            containerSix = findViewById(R.id.container_six)
            rbSix = findViewById(R.id.rb_six)
            tvSix = findViewById(R.id.tv_six)

            containerSeven = findViewById(R.id.container_seven)
            rbSeven = findViewById(R.id.rb_seven)
            tvSeven = findViewById(R.id.tv_seven)

            containerEight = findViewById(R.id.container_eight)
            rbEight = findViewById(R.id.rb_eight)
            tvEight = findViewById(R.id.tv_eight)

            // Fallback used when no speed has been saved yet. The same value is also a branch of
            // the when below, so a first-time user gets the fourth option checked.
            val defValue = StringDecoder.decode("ScKit-6d4dcdd0b603c79b6f675f1a2fe79d52", "ScKit-274852d6b027f430")
            // If loginPreferencesSharedPref is null, this is null and no branch below matches. No
            // button is then checked and checkedIndex keeps its initial 0.
            val speedDefaultValue: String? = loginPreferencesSharedPref?.getString(
                AppConst.LOGIN_PREF_PLAYBACK_SPEED,
                defValue
            )
            // Check the radio button that matches the saved playback speed
            when (speedDefaultValue) {
                // Branches are tried top to bottom and the first equal string wins. A saved value
                // matching none of them leaves every button unchecked.
                StringDecoder.decode("ScKit-6b00b1d772faf83f71f980f06a427020", "ScKit-274852d6b027f430") -> {
                    this.checkedIndex = 0
                    setSelectedPlayBackSpeedAs1()
                }

                StringDecoder.decode("ScKit-ce8ce9096947d2f225c849521640748b", "ScKit-274852d6b027f430") -> {
                    this.checkedIndex = 1
                    setSelectedPlayBackSpeedAs2()
                }

                StringDecoder.decode("ScKit-fbe7956638e5a85649eb4d8a47e82e36", "ScKit-274852d6b027f430") -> {
                    this.checkedIndex = 2
                    setSelectedPlayBackSpeedAs3()
                }

                // Comparing against defValue rather than a fresh decode keeps this branch tied to
                // the fallback above. If the fallback changes, this branch still matches it.
                defValue-> {
                    this.checkedIndex = 3
                    setSelectedPlayBackSpeedAs4()
                }

                StringDecoder.decode("ScKit-5426c65abdd41a3d0eaf807af97455a6", "ScKit-274852d6b027f430") -> {
                    this.checkedIndex = 4
                    setSelectedPlayBackSpeedAs5()
                }

                StringDecoder.decode("ScKit-ec168b7246d903bcc890735d1bb2ed0e", "ScKit-274852d6b027f430") -> {
                    this.checkedIndex = 5
                    setSelectedPlayBackSpeedAs6()
                }

                StringDecoder.decode("ScKit-e0610d0a0cee0fe992add40c6f67ce0f", "ScKit-274852d6b027f430") -> {
                    this.checkedIndex = 6
                    setSelectedPlayBackSpeedAs7()
                }

                StringDecoder.decode("ScKit-8d2f1db03d4ca7f12923205ed44fe152", "ScKit-274852d6b027f430") -> {
                    this.checkedIndex = 7
                    setSelectedPlayBackSpeedAs8()
                }
            }

            // Both the radio button and its whole row are clickable, and each gets its own
            // listener. Tapping anywhere on a row can then select that option.
            rbOne?.setOnClickListener(SpeedOneRadioClickListener(this))

            containerOne?.setOnClickListener(SpeedOneContainerClickListener(this))

            rbTwo?.setOnClickListener(SpeedTwoRadioClickListener(this))

            containerTwo?.setOnClickListener(SpeedTwoContainerClickListener(this))

            rbThree?.setOnClickListener(SpeedThreeRadioClickListener(this))

            containerThree?.setOnClickListener(SpeedThreeContainerClickListener(this))

            rbFour?.setOnClickListener(SpeedFourRadioClickListener(this))

            containerFour?.setOnClickListener(SpeedFourContainerClickListener(this))

            rbFive?.setOnClickListener(SpeedFiveRadioClickListener(this))

            containerFive?.setOnClickListener(SpeedFiveContainerClickListener(this))

            rbSix?.setOnClickListener(SpeedSixRadioClickListener(this))

            containerSix?.setOnClickListener(SpeedSixContainerClickListener(this))

            rbSeven?.setOnClickListener(SpeedSevenRadioClickListener(this))

            containerSeven?.setOnClickListener(SpeedSevenContainerClickListener(this))

            rbEight?.setOnClickListener(SpeedEightRadioClickListener(this))

            containerEight?.setOnClickListener(SpeedEightContainerClickListener(this))

            // The submit listener receives both this dialog and the outer activity. The dialog
            // supplies checkedIndex and the activity receives the chosen speed.
            btnSubmit?.setOnClickListener(SpeedSubmitClickListener(this, this@BravovikPlayerIJK))

            btnCancel?.setOnClickListener(SpeedCancelClickListener(this))
        }

        /**
         * Each select helper must update checkedIndex and the radio state together. Otherwise
         * submit could act on a different option than the one shown.
         */
        private fun selectSpeedOption5(speed: CustomDialogPlayBackSpeed, view: View) {
            speed.checkedIndex = 4
            speed.setSelectedPlayBackSpeedAs5()
        }

        /**
         * Each setSelectedPlayBackSpeedAsN sets every one of the eight buttons explicitly: one
         * true, seven false. So exactly one stays checked whatever was checked before. When adding
         * an option, update every helper as well as the when above.
         */
        private fun setSelectedPlayBackSpeedAs8() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = false
            rbThree?.isChecked = false
            rbFour?.isChecked = false
            rbFive?.isChecked = false
            rbSix?.isChecked = false
            rbSeven?.isChecked = false
            rbEight?.isChecked = true
        }

        private fun setSelectedPlayBackSpeedAs7() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = false
            rbThree?.isChecked = false
            rbFour?.isChecked = false
            rbFive?.isChecked = false
            rbSix?.isChecked = false
            rbSeven?.isChecked = true
            rbEight?.isChecked = false
        }

        private fun setSelectedPlayBackSpeedAs6() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = false
            rbThree?.isChecked = false
            rbFour?.isChecked = false
            rbFive?.isChecked = false
            rbSix?.isChecked = true
            rbSeven?.isChecked = false
            rbEight?.isChecked = false
        }

        private fun setSelectedPlayBackSpeedAs5() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = false
            rbThree?.isChecked = false
            rbFour?.isChecked = false
            rbFive?.isChecked = true
            rbSix?.isChecked = false
            rbSeven?.isChecked = false
            rbEight?.isChecked = false
        }

        private fun setSelectedPlayBackSpeedAs4() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = false
            rbThree?.isChecked = false
            rbFour?.isChecked = true
            rbFive?.isChecked = false
            rbSix?.isChecked = false
            rbSeven?.isChecked = false
            rbEight?.isChecked = false
        }

        private fun setSelectedPlayBackSpeedAs3() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = false
            rbThree?.isChecked = true
            rbFour?.isChecked = false
            rbFive?.isChecked = false
            rbSix?.isChecked = false
            rbSeven?.isChecked = false
            rbEight?.isChecked = false
        }

        private fun setSelectedPlayBackSpeedAs2() {
            rbOne?.isChecked = false
            rbTwo?.isChecked = true
            rbThree?.isChecked = false
            rbFour?.isChecked = false
            rbFive?.isChecked = false
            rbSix?.isChecked = false
            rbSeven?.isChecked = false
            rbEight?.isChecked = false
        }

        /**
         * N here is one-based while checkedIndex is zero-based. For example,
         * setSelectedPlayBackSpeedAs1 pairs with checkedIndex 0, and setSelectedPlayBackSpeedAs8
         * with 7.
         */
        private fun setSelectedPlayBackSpeedAs1() {
            rbOne?.isChecked = true
            rbTwo?.isChecked = false
            rbThree?.isChecked = false
            rbFour?.isChecked = false
            rbFive?.isChecked = false
            rbSix?.isChecked = false
            rbSeven?.isChecked = false
            rbEight?.isChecked = false
        }

        /**
         * The public click entry points only forward to the matching select method with the same
         * dialog and view.
         */
        fun clickSpeedOption17(speed: CustomDialogPlayBackSpeed, view: View) {
            this.selectSpeedOption17(speed, view)
        }

        fun clickSpeedOption0(speed: CustomDialogPlayBackSpeed, view: View) {
            this.selectSpeedOption0(speed, view)
        }

        fun clickSpeedOption15(speed: CustomDialogPlayBackSpeed, view: View) {
            this.selectSpeedOption15(speed, view)
        }
    }
}
