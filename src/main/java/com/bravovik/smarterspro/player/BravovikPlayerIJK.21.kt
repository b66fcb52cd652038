package com.bravovik.smarterspro.player

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener

// Part of BravovikPlayerIJK: the playback speed dialog's option handlers and the step that
// applies the chosen speed. Members used here but declared in other parts of the class:
// private fun playbackSpeedPref(s: String)
// private fun setSelectedPlayBackSpeedAs1()
// private fun setSelectedPlayBackSpeedAs2()
// private fun setSelectedPlayBackSpeedAs3()
// private fun setSelectedPlayBackSpeedAs4()
// private fun setSelectedPlayBackSpeedAs5()
// private fun setSelectedPlayBackSpeedAs6()
// private fun setSelectedPlayBackSpeedAs7()
// private fun setSelectedPlayBackSpeedAs8()
class BravovikPlayerIJK :  BaseActivity(), View.OnClickListener, ITrafficSpeedListener {
    /**
     * This is nullable, and every use in the dialog goes through safe calls, so label and speed
     * updates are skipped while it is null.
     */
    private var binding: BravovikPlayerIjkVodSeriesBinding? = null

    /**
     * Holds the pending speed choice in checkedIndex. A new dialog instance starts at index 0,
     * whatever speed is currently playing.
     */
    inner class CustomDialogPlayBackSpeed(private val c: Activity) : Dialog(c) {
        // Selected option, 0 (0.25x) up to 7 (2x)
        private var checkedIndex = 0

        /**
         * Each speed option has two handlers that write the same state. Both only record
         * checkedIndex and refresh the selection through setSelectedPlayBackSpeedAsN, where N =
         * checkedIndex + 1. Nothing reaches the player until applySelectedSpeedAction runs.
         */
        private fun selectSpeed0Point25AltAction(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 0
            speed.setSelectedPlayBackSpeedAs1()
        }

        private fun selectSpeed0Point25Action(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 0
            speed.setSelectedPlayBackSpeedAs1()
        }

        private fun selectSpeed1Point5Alt2Action(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 5
            speed.setSelectedPlayBackSpeedAs6()
        }

        private fun selectSpeed1Point5AltAction(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 5
            speed.setSelectedPlayBackSpeedAs6()
        }

        private fun selectSpeed1Point75Action(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 6
            speed.setSelectedPlayBackSpeedAs7()
        }

        private fun selectSpeed1Point75AltAction(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 6
            speed.setSelectedPlayBackSpeedAs7()
        }

        private fun selectSpeed2Point0Action(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 7
            speed.setSelectedPlayBackSpeedAs8()
        }

        private fun selectSpeed2Point0AltAction(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 7
            speed.setSelectedPlayBackSpeedAs8()
        }

        /**
         * Applies the option chosen in the dialog in a fixed order: it saves the preference, then
         * updates the on-screen label, then changes the player speed, and only after that closes
         * the dialog. The speed passed to setSpeed is (checkedIndex + 1) × 0.25; for example,
         * index 4 gives 1.25f. Any exception stops the remaining steps silently, and the dialog
         * then stays open.
         */
        private fun applySelectedSpeedAction(speed: CustomDialogPlayBackSpeed, ijk: BravovikPlayerIJK, view: View){
            try {
                // A checkedIndex outside 0..7 matches no branch, so nothing is saved or changed,
                // but the dialog is still dismissed.
                when (speed.checkedIndex) {
                    0 -> {
                        // Each branch passes its own decoded value to playbackSpeedPref. The
                        // preference, the label suffix and the setSpeed argument must be edited
                        // together so they keep describing the same speed.
                        ijk.playbackSpeedPref(StringDecoder.decode("ScKit-e03625b01e932c5772dbeadb52e9cb29",
                            "ScKit-c0b6f3521d814850"))
                        // The label is R.string.speed followed by a decoded suffix. If binding is
                        // null, the safe calls skip the label and the speed change, but the
                        // preference above has already been saved.
                        ijk.binding?.tvSpeed?.text = ijk.resources.getString(R.string.speed) + StringDecoder.decode(
                            "ScKit-6608a9e0266a8170a0d629a95b8ab6b2", "ScKit-c0b6f3521d814850")
                        ijk.binding?.mVideoView?.setSpeed(0.25f)
                    }
                    1 -> {
                        ijk.playbackSpeedPref(StringDecoder.decode("ScKit-539057363a183e7d21a4b175724aac6e",
                            "ScKit-c0b6f3521d814850"))
                        ijk.binding?.tvSpeed?.text = ijk.resources.getString(R.string.speed) +  StringDecoder.decode(
                            "ScKit-336dce50b02ae256576811555e278538", "ScKit-c0b6f3521d814850")
                        ijk.binding?.mVideoView?.setSpeed(0.5f)
                    }
                    2 -> {
                        ijk.playbackSpeedPref(StringDecoder.decode("ScKit-a9e49f07d2d8fc7b83ccc5396c8b0845",
                            "ScKit-fe17491de19bcaa0"))
                        ijk.binding?.tvSpeed?.text = ijk.resources.getString(R.string.speed) +  StringDecoder.decode(
                            "ScKit-977021f93faa1672f75bc44d66d68755", "ScKit-c0b6f3521d814850")
                        ijk.binding?.mVideoView?.setSpeed(0.75f)
                    }
                    3 -> {
                        ijk.playbackSpeedPref(StringDecoder.decode("ScKit-1e5cbf20ee0ef617a4c11388a3e1a03b",
                            "ScKit-fe17491de19bcaa0"))
                        ijk.binding?.tvSpeed?.text = ijk.resources.getString(R.string.speed) +  StringDecoder.decode(
                            "ScKit-1635ffd84c31c8c523fcc872b99d369e", "ScKit-fe17491de19bcaa0")
                        ijk.binding?.mVideoView?.setSpeed(1.0f)
                    }
                    4 -> {
                        ijk.playbackSpeedPref(StringDecoder.decode("ScKit-9ec18d11acfe2641bc5914ba0d22feef",
                            "ScKit-fe17491de19bcaa0"))
                        ijk.binding?.tvSpeed?.text = ijk.resources.getString(R.string.speed) +  StringDecoder.decode(
                            "ScKit-0d6a53d7d9470dc74c69b282e0647725", "ScKit-fe17491de19bcaa0")
                        ijk.binding?.mVideoView?.setSpeed(1.25f)
                    }
                    5 -> {
                        ijk.playbackSpeedPref(StringDecoder.decode("ScKit-9ca16e455d40282c0f7c28f9e96d5631",
                            "ScKit-fe17491de19bcaa0"))
                        ijk.binding?.tvSpeed?.text = ijk.resources.getString(R.string.speed) +  StringDecoder.decode(
                            "ScKit-58260560ee9a2b9b7fb227b06eeea87a", "ScKit-fe17491de19bcaa0")
                        ijk.binding?.mVideoView?.setSpeed(1.5f)
                    }
                    6 -> {
                        ijk.playbackSpeedPref(StringDecoder.decode("ScKit-2531d5bc7883c6ec76787daae9b73583",
                            "ScKit-fe17491de19bcaa0"))
                        ijk.binding?.tvSpeed?.text = ijk.resources.getString(R.string.speed) +  StringDecoder.decode(
                            "ScKit-63dfc212d344d3c34f1f8c4a5d78c106", "ScKit-fe17491de19bcaa0")
                        ijk.binding?.mVideoView?.setSpeed(1.75f)
                    }
                    7 -> {
                        ijk.playbackSpeedPref(StringDecoder.decode("ScKit-602eedd05d7cf52144495b936951d1d9",
                            "ScKit-fe17491de19bcaa0"))
                        ijk.binding?.tvSpeed?.text = ijk.resources.getString(R.string.speed) +  StringDecoder.decode(
                            "ScKit-5b6121cad5e206e4835acfba1c357320", "ScKit-fe17491de19bcaa0")
                        ijk.binding?.mVideoView?.setSpeed(2.0f)
                    }
                }
                // Dismissal comes last, after the new speed is in effect.
                speed.dismiss()
            } catch (_: Exception) {
            }
        }

        /**
         * Closes the dialog without applying anything, so the choice recorded in checkedIndex is
         * discarded. Exceptions from dismiss are swallowed.
         */
        private fun dismissDialogAction(speed: CustomDialogPlayBackSpeed, view: View){
            try {
                speed.dismiss()
            } catch (_: Exception) {
            }
        }

        /**
         * Index 3 is normal speed, 1.0f, in applySelectedSpeedAction.
         */
        private fun selectSpeed1Point0Action(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 3
            speed.setSelectedPlayBackSpeedAs4()
        }

        private fun selectSpeed1Point0AltAction(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 3
            speed.setSelectedPlayBackSpeedAs4()
        }

        private fun selectSpeed0Point5AltAction(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 1
            speed.setSelectedPlayBackSpeedAs2()
        }

        private fun selectSpeed0Point5Action(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 1
            speed.setSelectedPlayBackSpeedAs2()
        }

        private fun selectSpeed0Point75AltAction(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 2
            speed.setSelectedPlayBackSpeedAs3()
        }

        private fun selectSpeed0Point75Action(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 2
            speed.setSelectedPlayBackSpeedAs3()
        }

        private fun selectSpeed1Point25Action(speed: CustomDialogPlayBackSpeed, view: View){
            speed.checkedIndex = 4
            speed.setSelectedPlayBackSpeedAs5()
        }

    }

}
