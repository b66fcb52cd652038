/*
 * Runs a screen for changing a four-character PIN, made of three rows of four single-character
 * fields: the current PIN (et1–et4), the new PIN (et1New–et4New) and its confirmation
 * (et1Confirm–et4Confirm). onCreate inflates the binding and wires each row in its own listener
 * method. Every field gets a focus listener that highlights its box, a key listener that handles
 * delete itself, and a text watcher that keeps one character, shows the field's vField view and
 * moves focus forward. When the current row is full, checkPin passes the joined characters and the
 * stored username to checkPinRequest on the IO dispatcher. When both the new and confirm rows are
 * full, checkPinConfirm either stores the new PIN through Common.liveStreamDBHandler and leaves
 * the screen, or shakes the container and shows a message; no check caches the characters, so each
 * reads the fields' text afresh.
 */
package com.bravovik.smarterspro.activity

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.databinding.ActivityParentalControlBinding
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * Implements View.OnClickListener itself so the back icon can register this activity as its click
 * listener; onClick then dispatches by view id.
 */
class ParentalControlActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set once in onCreate. Every access uses binding?., so a call made before inflation does
     * nothing instead of throwing.
     */
    var binding: ActivityParentalControlBinding? = null
    /**
     * Opened in onCreate from AppConst.LOGIN_SHARED_PREFERENCE; checkPinConfirm reads the saved
     * username from it, while checkPin opens the same preference file again on its own.
     */
    private var loginPreferencesSharedPref: SharedPreferences? = null
    /**
     * Loaded by initAnimations and played on clContainerNewConfirmPincode when the new and confirm
     * PINs differ.
     */
    var shakeAnim: Animation? = null
    /**
     * Loaded in initAnimations together with slideRightIn from the subtitle slide animation
     * resources.
     */
    var slideLeftOut: Animation? = null
    var slideRightIn: Animation? = null

    /**
     * Order matters here: the binding must be inflated and set as the content view before
     * initAnimations and the three listener methods run, because all of them reach the views only
     * through binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParentalControlBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Kept in a field so checkPinConfirm can read the saved username without opening the
        // preferences again.
        loginPreferencesSharedPref = getSharedPreferences(
            AppConst.LOGIN_SHARED_PREFERENCE,
            MODE_PRIVATE
        )
        // Animations load before any input is possible, so shakeAnim is already set by the time
        // checkPinConfirm may play it.
        initAnimations()
        setOnClickListner()

        // Each row is wired separately; the new and confirm rows only interact through checkPinNew
        // and checkPinConfirm, and the current row only through checkPin.
        oldPinListeners()
        newPinListeners()
        confirmPinListeners()
    }

    /**
     * Loads all three animations from resources once per activity instance, using the activity as
     * context.
     */
    private fun initAnimations() {
        shakeAnim = AnimationUtils.loadAnimation(this@ParentalControlActivity, R.anim.shake)
        slideLeftOut = AnimationUtils.loadAnimation(
            this@ParentalControlActivity,
            R.anim.subtitle_slide_out_left
        )
        slideRightIn = AnimationUtils.loadAnimation(
            this@ParentalControlActivity,
            R.anim.subtitle_slide_in_right
        )
    }

    /**
     * Registers only the back icon; the PIN fields use focus, key and text listeners instead of
     * click listeners. Any exception during registration is swallowed.
     */
    private fun setOnClickListner() {
        try {
            binding?.ivBack?.setOnClickListener(this)
        } catch (ignored: Exception) {
        }
    }

    // Highlights the box of the PIN digit field that gains focus, resets it when focus is lost.
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        /**
         * The framework calls this on every focus gain and loss of a PIN field. hasFocus picks the
         * focused or unfocused shape drawable, and the view's tag picks which container receives
         * it.
         */
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // StringDecoder.decrypt produces twelve tag values on every focus change, one per
            // container across the three rows; nothing is kept between calls.
            val constmatest = "ScKit-e94943e63f516f2eee1c1b6d0b34b660"
            val tagContainer4Confirm = StringDecoder.decrypt(constmatest, "ScKit-f7f486c924fe1bf3")
            val constmatest2 = "ScKit-f28fc5df4bd97d01635a40c903c69b4b"
            val tagContainer3Confirm = StringDecoder.decrypt(constmatest2, "ScKit-f7f486c924fe1bf3")
            val constmatest3 = "ScKit-7c1b28fd619864b388b1320beba28862"
            val tagContainer2Confirm = StringDecoder.decrypt(constmatest3, "ScKit-f7f486c924fe1bf3")
            val constmatest4 = "ScKit-a577c23e37c87e5fb06bb73dc7d02ab0"
            val tagContainer1Confirm = StringDecoder.decrypt(constmatest4, "ScKit-fd1f25748ed0ba43")
            val constmatest5 = "ScKit-cc5530d0259cce860c90b4787fbe46c9"
            val tagContainer4New = StringDecoder.decrypt(constmatest5, "ScKit-fd1f25748ed0ba43")
            val constmatest6 = "ScKit-4e861b825b9dce9019abdfdb4a6635ca"
            val tagContainer3New = StringDecoder.decrypt(constmatest6, "ScKit-fd1f25748ed0ba43")
            val constmatest7 = "ScKit-0f68f3d328aff66797536fe365f05d12"
            val tagContainer2New = StringDecoder.decrypt(constmatest7, "ScKit-fd1f25748ed0ba43")
            val constmatest8 = "ScKit-accfb2994278a4a64a849e9811398807"
            val tagContainer1New = StringDecoder.decrypt(constmatest8, "ScKit-fd1f25748ed0ba43")
            val constmatest9 = "ScKit-44db8522165ccff52e16d6b36296bf87"
            val tagContainer4 = StringDecoder.decrypt(constmatest9, "ScKit-fd1f25748ed0ba43")
            val constmatesth = "ScKit-cb864581d5c748fd16785cabd771ccf5"
            val tagContainer3 = StringDecoder.decrypt(constmatesth, "ScKit-fd1f25748ed0ba43")
            val constmatestj = "ScKit-13f7fb36bb19b7c39b32a3435810fab8"
            val tagContainer2 = StringDecoder.decrypt(constmatestj, "ScKit-fd1f25748ed0ba43")
            val constmatestf = "ScKit-7ebb532bc456b1d3cb499cb3e4e1c24f"
            val tagContainer1 = StringDecoder.decrypt(constmatestf, "ScKit-fd1f25748ed0ba43")
            // The view's tag is compared with each value in turn. A null view, or a tag that
            // matches none of them, leaves every background unchanged.
            when (v?.tag) {
               // Confirm row: the matching confirm container gets the focused shape on focus gain
               // and the unfocused shape on loss.
               tagContainer4Confirm -> binding?.clContainer4Confirm?.setBackgroundResource(
                    if (hasFocus) R.drawable.shape_login_fields_focused else R.drawable.shape_login_fields_unfocused
                )


                tagContainer3Confirm -> binding?.clContainer3Confirm?.setBackgroundResource(
                    if (hasFocus) R.drawable.shape_login_fields_focused else R.drawable.shape_login_fields_unfocused
                )

                tagContainer2Confirm -> binding?.clContainer2Confirm?.setBackgroundResource(
                    if (hasFocus) R.drawable.shape_login_fields_focused else R.drawable.shape_login_fields_unfocused
                )

                tagContainer1Confirm -> binding?.clContainer1Confirm?.setBackgroundResource(
                    if (hasFocus) R.drawable.shape_login_fields_focused else R.drawable.shape_login_fields_unfocused
                )

                // New-PIN row containers, following the same pattern as the confirm row.
                tagContainer4New -> binding?.clContainer4New?.setBackgroundResource(
                    if (hasFocus) R.drawable.shape_login_fields_focused else R.drawable.shape_login_fields_unfocused
                )
                tagContainer3New -> binding?.clContainer3New?.setBackgroundResource(
                    if (hasFocus) R.drawable.shape_login_fields_focused else R.drawable.shape_login_fields_unfocused
                )
                tagContainer2New -> binding?.clContainer2New?.setBackgroundResource(
                    if (hasFocus) R.drawable.shape_login_fields_focused else R.drawable.shape_login_fields_unfocused
                )
                tagContainer1New -> binding?.clContainer1New?.setBackgroundResource(
                    if (hasFocus) R.drawable.shape_login_fields_focused else R.drawable.shape_login_fields_unfocused
                )
                // Current-PIN row containers, whose binding names carry no suffix.
                tagContainer4 -> binding?.clContainer4?.setBackgroundResource(
                    if (hasFocus) R.drawable.shape_login_fields_focused else R.drawable.shape_login_fields_unfocused
                )
                tagContainer3 -> binding?.clContainer3?.setBackgroundResource(
                    if (hasFocus) R.drawable.shape_login_fields_focused else R.drawable.shape_login_fields_unfocused
                )
                tagContainer2 -> binding?.clContainer2?.setBackgroundResource(
                    if (hasFocus) R.drawable.shape_login_fields_focused else R.drawable.shape_login_fields_unfocused
                )
                tagContainer1 -> binding?.clContainer1?.setBackgroundResource(
                    if (hasFocus) R.drawable.shape_login_fields_focused else R.drawable.shape_login_fields_unfocused
                )
            }
        }
    }

    /**
     * Only the back icon is handled; any other id does nothing. checkPinConfirm also reaches this
     * path after a successful save, by calling performClick on ivBack.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding?.ivBack?.id -> try {
                // Delegates to the back dispatcher, so any registered back callbacks run just as
                // for a system back press; exceptions are ignored.
                onBackPressedDispatcher.onBackPressed()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Wires the current-PIN row. Each field gets a focus listener for its box, a key listener that
     * performs deletes itself, and a text watcher that trims input to one character and then
     * either moves focus forward or, once all four are filled, triggers checkPin.
     */
    private fun oldPinListeners() {
        binding?.et1?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.et2?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.et3?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.et4?.onFocusChangeListener = OnFocusChangeAccountListener()
        // The lambdas pass this activity explicitly to the oldPinNKey methods, which reach the
        // fields through activity.binding.
        binding?.et1?.setOnKeyListener { v, keyCode, event -> oldPin1Key(this, v, keyCode, event) }
        binding?.et2?.setOnKeyListener { v, keyCode, event -> oldPin2Key(this, v, keyCode, event) }
        binding?.et3?.setOnKeyListener { v, keyCode, event -> oldPin3Key(this, v, keyCode, event) }
        binding?.et4?.setOnKeyListener { v, keyCode, event -> oldPin4Key(this, v, keyCode, event) }
        // Field 1 watcher. onTextChanged enforces the one-character limit; afterTextChanged shows
        // vField1 and then either moves to et2 or, when the whole row is already full, runs
        // checkPin.
        binding?.et1?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Keeps only the last character. With "4" already present, typing 7 gives "47",
                // which is replaced by "7". setText re-enters this watcher with one character, so
                // the trim stops after a single pass.
                val str = s.toString()
                if (str.length >= 2) {   //size as per your requirement
                    binding?.et1?.setText(str.substring(str.length - 1, str.length))
                    // Puts the cursor after the kept character, so the next keystroke appends and
                    // is trimmed again.
                    binding?.et1?.setSelection(binding?.et1?.text?.length!!)
                }
            }

            override fun afterTextChanged(arg0: Editable?) {
                // Empty text here comes from a delete, which the key listeners perform with
                // setText(""); in that case vField1 is hidden below.
                if (arg0.toString().isNotEmpty()) {
                    binding?.vField1?.visibility = View.VISIBLE
                    // Focus moves to et2 only while some field in the row is still empty. If all
                    // four already hold a character, for example because the user retyped field 1
                    // of a full row, the check runs instead.
                    if (!checkPinNotEmpty()) {
                        binding?.et2?.requestFocus()
                    } else {
                        // checkPin runs only when this field holds exactly one character; a longer
                        // value, such as the two-character text that onTextChanged trims, does not
                        // trigger it.
                        if (arg0.toString().length == 1) {
                            checkPin()
                        }
                    }
                } else {
                    binding?.vField1?.visibility = View.GONE
                }
            }
        })
        // Field 2 watcher: trims the same way, then moves on to et3 or checks the row.
        binding?.et2?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val str = s.toString()
                // "12" becomes "2": only the newest character survives, and the cursor moves to
                // its end.
                if (str.length >= 2) {   //size as per your requirement
                    binding?.et2?.setText(str.substring(str.length - 1, str.length))
                    binding?.et2?.setSelection(binding?.et2?.text?.length!!)
                }
            }

            // vField2 follows whether et2 holds a character: VISIBLE when it does, GONE after a
            // delete empties it.
            override fun afterTextChanged(arg0: Editable?) {
                if (arg0.toString().isNotEmpty()) {
                    binding?.vField2?.visibility = View.VISIBLE
                    // Worked case: et1 = "1" and et2 has just become "2", with et3 and et4 empty.
                    // checkPinNotEmpty is false, so focus goes to et3.
                    if (!checkPinNotEmpty()) {
                        binding?.et3?.requestFocus()
                    } else {
                        if (arg0.toString().length == 1) {
                            checkPin()
                        }
                    }
                } else {
                    binding?.vField2?.visibility = View.GONE
                }
            }
        })
        // Field 3 watcher, which moves to et4 while the row is incomplete.
        binding?.et3?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val str = s.toString()
                // Applies the same trim to et3, for example "90" becomes "0".
                if (str.length >= 2) {   //size as per your requirement
                    binding?.et3?.setText(str.substring(str.length - 1, str.length))
                    binding?.et3?.setSelection(binding?.et3?.text?.length!!)
                }
            }

            override fun afterTextChanged(arg0: Editable?) {
                if (arg0.toString().isNotEmpty()) {
                    binding?.vField3?.visibility = View.VISIBLE
                    if (!checkPinNotEmpty()) {
                        binding?.et4?.requestFocus()
                    } else {
                        if (arg0.toString().length == 1) {
                            checkPin()
                        }
                    }
                } else {
                    binding?.vField3?.visibility = View.GONE
                }
            }
        })
        // The last field has no next field, so its watcher only checks. If an earlier field is
        // still empty, focus stays here and nothing runs until that field is filled, and then that
        // field's watcher triggers the check.
        binding?.et4?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val str = s.toString()
                // Applies the same last-character trim to et4.
                if (str.length >= 2) {   //size as per your requirement
                    binding?.et4?.setText(str.substring(str.length - 1, str.length))
                    binding?.et4?.setSelection(binding?.et4?.text?.length!!)
                }
            }

            override fun afterTextChanged(arg0: Editable?) {
                if (arg0.toString().isNotEmpty()) {
                    binding?.vField4?.visibility = View.VISIBLE
                    // With et4 filled but et2 empty, for example, this branch is skipped and no
                    // check starts from here.
                    if (checkPinNotEmpty()) {
                        if (arg0.toString().length == 1) {
                            checkPin()
                        }
                    }
                } else {
                    binding?.vField4?.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Delete handling for field 4 of the current row. On key release, a non-empty field is
     * cleared; an empty one clears et3 and takes focus there, so repeated deletes walk back
     * through the row. Returning true for every delete event, both down and up, blocks the
     * EditText's own delete; other keys return false and are handled normally.
     */
    private fun oldPin4Key(activity: ParentalControlActivity,v: View,keyCode: Int,event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> if (activity.binding?.et4?.text.toString().isNotEmpty()) {
                    activity.binding?.et4?.setText("")
                } else {
                    activity.binding?.et3?.setText("")
                    activity.binding?.et3?.requestFocus()
                }
            }
        }
        return keyCode == KeyEvent.KEYCODE_DEL
    }

    /**
     * Field 3 version: it clears itself, or, when already empty, clears et2 and focuses it.
     */
    private fun oldPin3Key(activity: ParentalControlActivity,v: View,keyCode: Int,event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> if (activity.binding?.et3?.text.toString().isNotEmpty()) {
                    activity.binding?.et3?.setText("")
                } else {
                    activity.binding?.et2?.setText("")
                    activity.binding?.et2?.requestFocus()
                }
            }
        }
        return keyCode == KeyEvent.KEYCODE_DEL
    }

    /**
     * Field 2 version; when et2 is already empty, it falls back to et1.
     */
    private fun oldPin2Key(activity: ParentalControlActivity,v: View,keyCode: Int,event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> if (activity.binding?.et2?.text.toString().isNotEmpty()) {
                    activity.binding?.et2?.setText("")
                } else {
                    activity.binding?.et1?.setText("")
                    activity.binding?.et1?.requestFocus()
                }
            }
        }
        return keyCode == KeyEvent.KEYCODE_DEL
    }

    /**
     * The first field has nowhere to step back to, so a delete on an empty et1 does nothing, yet
     * the event is still consumed.
     */
    private fun oldPin1Key(activity: ParentalControlActivity,v: View,keyCode: Int,event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    if (activity.binding?.et1?.text.toString().isNotEmpty()) {
                        activity.binding?.et1?.setText("")
                    }
                }
            }
        }
        return keyCode == KeyEvent.KEYCODE_DEL
    }

    /**
     * Wires the new-PIN row the same way as oldPinListeners. When the row fills, it calls
     * checkPinNew, which can pass focus to the confirm row instead of comparing anything yet.
     */
    private fun newPinListeners() {
        binding?.et1New?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.et2New?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.et3New?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.et4New?.onFocusChangeListener = OnFocusChangeAccountListener()
        // Each lambda routes to the key method for its own position, which decides which earlier
        // new-PIN field to clear on backspace.
        binding?.et1New?.setOnKeyListener { v, keyCode, event -> newPin1Key(this, v, keyCode, event) }
        binding?.et2New?.setOnKeyListener { v, keyCode, event -> newPin2Key(this, v, keyCode, event) }
        binding?.et3New?.setOnKeyListener { v, keyCode, event -> newPin3Key(this, v, keyCode, event) }
        binding?.et4New?.setOnKeyListener { v, keyCode, event -> newPin4Key(this, v, keyCode, event) }
        binding?.et1New?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val str = s.toString()
                // Applies the same one-character trim as the current row, for example "38" becomes
                // "8".
                if (str.length >= 2) {   //size as per your requirement
                    binding?.et1New?.setText(str.substring(str.length - 1, str.length))
                    binding?.et1New?.setSelection(binding?.et1New?.text?.length!!)
                }
            }

            override fun afterTextChanged(arg0: Editable?) {
                if (arg0.toString().isNotEmpty()) {
                    binding?.vField1New?.visibility = View.VISIBLE
                    // Moves to et2New while the new row is incomplete. Once the row is full,
                    // checkPinNew decides whether to jump to the confirm row or to compare.
                    if (!checkPinNotEmptyNew()) {
                        binding?.et2New?.requestFocus()
                    } else {
                        if (arg0.toString().length == 1) {
                            checkPinNew()
                        }
                    }
                } else {
                    binding?.vField1New?.visibility = View.GONE
                }
            }
        })
        // Field 2 of the new row: trims, then moves on to et3New or calls checkPinNew.
        binding?.et2New?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val str = s.toString()
                if (str.length >= 2) {   //size as per your requirement
                    binding?.et2New?.setText(str.substring(str.length - 1, str.length))
                    binding?.et2New?.setSelection(binding?.et2New?.text?.length!!)
                }
            }

            override fun afterTextChanged(arg0: Editable?) {
                if (arg0.toString().isNotEmpty()) {
                    binding?.vField2New?.visibility = View.VISIBLE
                    // With et1New and et2New filled and the rest empty, this is false, so focus
                    // moves to et3New.
                    if (!checkPinNotEmptyNew()) {
                        binding?.et3New?.requestFocus()
                    } else {
                        if (arg0.toString().length == 1) {
                            checkPinNew()
                        }
                    }
                } else {
                    binding?.vField2New?.visibility = View.GONE
                }
            }
        })
        // Field 3 of the new row; it moves on to et4New until the row is full.
        binding?.et3New?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val str = s.toString()
                if (str.length >= 2) {   //size as per your requirement
                    binding?.et3New?.setText(str.substring(str.length - 1, str.length))
                    binding?.et3New?.setSelection(binding?.et3New?.text?.length!!)
                }
            }

            override fun afterTextChanged(arg0: Editable?) {
                if (arg0.toString().isNotEmpty()) {
                    binding?.vField3New?.visibility = View.VISIBLE
                    if (!checkPinNotEmptyNew()) {
                        binding?.et4New?.requestFocus()
                    } else {
                        if (arg0.toString().length == 1) {
                            checkPinNew()
                        }
                    }
                } else {
                    binding?.vField3New?.visibility = View.GONE
                }
            }
        })
        // Final new-PIN field. With the row full it calls checkPinNew, which scrolls down and
        // focuses et1Confirm while the confirm row is incomplete.
        binding?.et4New?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val str = s.toString()
                if (str.length >= 2) {   //size as per your requirement
                    binding?.et4New?.setText(str.substring(str.length - 1, str.length))
                    binding?.et4New?.setSelection(binding?.et4New?.text?.length!!)
                }
            }

            override fun afterTextChanged(arg0: Editable?) {
                if (arg0.toString().isNotEmpty()) {
                    binding?.vField4New?.visibility = View.VISIBLE
                    // If an earlier new-PIN field is empty, nothing happens here and focus stays
                    // on et4New.
                    if (checkPinNotEmptyNew()) {
                        if (arg0.toString().length == 1) {
                            checkPinNew()
                        }
                    }
                } else {
                    binding?.vField4New?.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Delete on et4New: clears it, or steps back to et3New when already empty; the text watcher
     * then hides vField3New.
     */
    private fun newPin4Key(activity: ParentalControlActivity,v: View,keyCode: Int,event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> if (activity.binding?.et4New?.text.toString().isNotEmpty()) {
                    activity.binding?.et4New?.setText("")
                } else {
                    activity.binding?.et3New?.setText("")
                    activity.binding?.et3New?.requestFocus()
                }
            }
        }
        return keyCode == KeyEvent.KEYCODE_DEL
    }

    /**
     * Field 3 version for the new row, stepping back to et2New.
     */
    private fun newPin3Key(activity: ParentalControlActivity,v: View,keyCode: Int,event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> if (activity.binding?.et3New?.text.toString().isNotEmpty()) {
                    activity.binding?.et3New?.setText("")
                } else {
                    activity.binding?.et2New?.setText("")
                    activity.binding?.et2New?.requestFocus()
                }
            }
        }
        return keyCode == KeyEvent.KEYCODE_DEL
    }

    /**
     * Field 2 version for the new row, stepping back to et1New.
     */
    private fun newPin2Key(activity: ParentalControlActivity,v: View,keyCode: Int,event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> if (activity.binding?.et2New?.text.toString().isNotEmpty()) {
                    activity.binding?.et2New?.setText("")
                } else {
                    activity.binding?.et1New?.setText("")
                    activity.binding?.et1New?.requestFocus()
                }
            }
        }
        return keyCode == KeyEvent.KEYCODE_DEL
    }

    /**
     * A delete on an empty et1New is consumed and does nothing.
     */
    private fun newPin1Key(activity: ParentalControlActivity,v: View,keyCode: Int,event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    if (activity.binding?.et1New?.text.toString().isNotEmpty()) {
                        activity.binding?.et1New?.setText("")
                    }
                }
            }
        }
        return keyCode == KeyEvent.KEYCODE_DEL
    }

    /**
     * Wires the confirmation row. When it fills, it calls checkPinConfirm directly, which returns
     * without acting while any new-PIN field is empty.
     */
    private fun confirmPinListeners() {
        binding?.et1Confirm?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.et2Confirm?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.et3Confirm?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.et4Confirm?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.et1Confirm?.setOnKeyListener { v, keyCode, event -> confirmPin1Key(this, v, keyCode, event) }
        binding?.et2Confirm?.setOnKeyListener { v, keyCode, event -> confirmPin2Key(this, v, keyCode, event) }
        binding?.et3Confirm?.setOnKeyListener { v, keyCode, event -> confirmPin3Key(this, v, keyCode, event) }
        binding?.et4Confirm?.setOnKeyListener { v, keyCode, event -> confirmPin4Key(this, v, keyCode, event) }

        binding?.et1Confirm?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val str = s.toString()
                // Keeps the newest character, for example "29" becomes "9".
                if (str.length >= 2) { //size as per your requirement
                    binding?.et1Confirm?.setText(str.substring(str.length - 1, str.length))
                    binding?.et1Confirm?.setSelection(binding?.et1Confirm?.text?.length!!)
                }
            }

            override fun afterTextChanged(arg0: Editable?) {
                if (arg0.toString().isNotEmpty()) {
                    binding?.vField1Confirm?.visibility = View.VISIBLE
                    // Moves on to et2Confirm until the whole confirm row is filled.
                    if (!checkPinNotEmptyConfirm()) {
                        binding?.et2Confirm?.requestFocus()
                    } else {
                        if (arg0.toString().length == 1) {
                            checkPinConfirm()
                        }
                    }
                } else {
                    binding?.vField1Confirm?.visibility = View.GONE
                }
            }
        })
        // Field 2 of the confirm row, moving on to et3Confirm.
        binding?.et2Confirm?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val str = s.toString()
                if (str.length >= 2) {   //size as per your requirement
                    binding?.et2Confirm?.setText(str.substring(str.length - 1, str.length))
                    binding?.et2Confirm?.setSelection(binding?.et2Confirm?.text?.length!!)
                }
            }

            override fun afterTextChanged(arg0: Editable?) {
                if (arg0.toString().isNotEmpty()) {
                    binding?.vField2Confirm?.visibility = View.VISIBLE
                    if (!checkPinNotEmptyConfirm()) {
                        binding?.et3Confirm?.requestFocus()
                    } else {
                        if (arg0.toString().length == 1) {
                            checkPinConfirm()
                        }
                    }
                } else {
                    binding?.vField2Confirm?.visibility = View.GONE
                }
            }
        })
        // Field 3 of the confirm row, moving on to et4Confirm.
        binding?.et3Confirm?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val str = s.toString()
                if (str.length >= 2) { //size as per your requirement
                    binding?.et3Confirm?.setText(str.substring(str.length - 1, str.length))
                    binding?.et3Confirm?.setSelection(binding?.et3Confirm?.text?.length!!)
                }
            }

            override fun afterTextChanged(arg0: Editable?) {
                if (arg0.toString().isNotEmpty()) {
                    binding?.vField3Confirm?.visibility = View.VISIBLE
                    if (!checkPinNotEmptyConfirm()) {
                        binding?.et4Confirm?.requestFocus()
                    } else {
                        if (arg0.toString().length == 1) {
                            checkPinConfirm()
                        }
                    }
                } else {
                    binding?.vField3Confirm?.visibility = View.GONE
                }
            }
        })
        // Final confirm field; it only triggers the comparison and never moves focus.
        binding?.et4Confirm?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                val str = s.toString()
                if (str.length >= 2) {   //size as per your requirement
                    binding?.et4Confirm?.setText(str.substring(str.length - 1, str.length))
                    binding?.et4Confirm?.setSelection(binding?.et4Confirm?.text?.length!!)
                }
            }

            override fun afterTextChanged(arg0: Editable?) {
                if (arg0.toString().isNotEmpty()) {
                    binding?.vField4Confirm?.visibility = View.VISIBLE
                    // With the confirm row full, the comparison runs. If the new row is still
                    // incomplete, checkPinConfirm returns at its first guard and nothing is shown.
                    if (checkPinNotEmptyConfirm()) {
                        if (arg0.toString().length == 1) {
                            checkPinConfirm()
                        }
                    }
                } else {
                    binding?.vField4Confirm?.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Delete on et4Confirm: clears it, or steps back to et3Confirm when already empty.
     */
    private fun confirmPin4Key(activity: ParentalControlActivity,v: View,keyCode: Int,event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    if (activity.binding?.et4Confirm?.text.toString().isNotEmpty()) {
                        activity.binding?.et4Confirm?.setText("")
                    } else {
                        activity.binding?.et3Confirm?.setText("")
                        activity.binding?.et3Confirm?.requestFocus()
                    }
                }
            }
        }
        return keyCode == KeyEvent.KEYCODE_DEL
    }

    /**
     * Field 3 version for the confirm row, stepping back to et2Confirm.
     */
    private fun confirmPin3Key(activity: ParentalControlActivity,v: View,keyCode: Int,event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    if (activity.binding?.et3Confirm?.text.toString().isNotEmpty()) {
                        activity.binding?.et3Confirm?.setText("")
                    } else {
                        activity.binding?.et2Confirm?.setText("")
                        activity.binding?.et2Confirm?.requestFocus()
                    }
                }
            }
        }
        return keyCode == KeyEvent.KEYCODE_DEL
    }

    /**
     * Field 2 version for the confirm row, stepping back to et1Confirm.
     */
    private fun confirmPin2Key(activity: ParentalControlActivity,v: View,keyCode: Int,event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    if (activity.binding?.et2Confirm?.text.toString().isNotEmpty()) {
                        activity.binding?.et2Confirm?.setText("")
                    } else {
                        activity.binding?.et1Confirm?.setText("")
                        activity.binding?.et1Confirm?.requestFocus()
                    }
                }
            }
        }
        return keyCode == KeyEvent.KEYCODE_DEL
    }

    /**
     * A delete on an empty et1Confirm is consumed and has no effect.
     */
    private fun confirmPin1Key(activity: ParentalControlActivity,v: View,keyCode: Int,event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    if (activity.binding?.et1Confirm?.text.toString().isNotEmpty()) {
                        activity.binding?.et1Confirm?.setText("")
                    }
                }
            }
        }
        return keyCode == KeyEvent.KEYCODE_DEL
    }

    //checking non empty pin fields
    private fun checkPinNotEmpty(): Boolean {
        // Returns true only when all four current-PIN fields hold text. A missing field makes its
        // == true test fail, so a null binding gives false, and any exception also gives false.
        try {
            if (binding?.et1?.text?.isNotEmpty() == true && binding?.et2?.text
                    ?.isNotEmpty() == true && binding?.et3?.text
                    ?.isNotEmpty() == true && binding?.et4?.text?.isNotEmpty() == true
            ) {
                return true
            }
        } catch (ignored: Exception) {
        }
        return false
    }

    private fun checkPinNotEmptyNew(): Boolean {
        // Same test for the new-PIN row. Its watchers use the result to choose between moving
        // focus and calling checkPinNew.
        try {
            if (binding?.et1New?.text?.isNotEmpty() == true && binding?.et2New?.text
                    ?.isNotEmpty() == true && binding?.et3New?.text
                    ?.isNotEmpty() == true && binding?.et4New?.text?.isNotEmpty() == true
            ) {
                return true
            }
        } catch (ignored: Exception) {
        }
        return false
    }

    private fun checkPinNotEmptyConfirm(): Boolean {
        // Same test for the confirm row, used by its watchers to choose between moving focus and
        // calling checkPinConfirm.
        try {
            if (binding?.et1Confirm?.text?.isNotEmpty() == true && binding?.et2Confirm?.text
                    ?.isNotEmpty() == true && binding?.et3Confirm?.text
                    ?.isNotEmpty() == true && binding?.et4Confirm?.text?.isNotEmpty() == true
            ) {
                return true
            }
        } catch (ignored: Exception) {
        }
        return false
    }
    /**
     * Checks the current PIN. It returns quietly unless all four fields are filled; otherwise it
     * joins them in order, so "1", "2", "3", "4" gives "1234", reads the saved username and hands
     * both to checkPinRequest.
     */
    private fun checkPin() {
        try {
            if (binding?.et1?.text?.isNotEmpty() == true && binding?.et2?.text
                    ?.isNotEmpty() == true && binding?.et3?.text
                    ?.isNotEmpty() == true && binding?.et4?.text?.isNotEmpty() == true
            ) {
                val password =
                    binding?.et1?.text.toString() + binding?.et2?.text.toString() + binding?.et3?.text.toString() + binding?.et4?.text.toString()
                // Opens the login preferences again rather than using loginPreferencesSharedPref;
                // both refer to the same preference name.
                val preferences =
                    getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
                // When the username key is absent, the empty-string default is used, so
                // checkPinRequest can receive an empty username.
                val username = preferences?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!
                // Runs in lifecycleScope on Dispatchers.IO, so the request is tied to the
                // activity's lifecycle and stays off the main thread; checkPin returns at once
                // without waiting for the result.
                lifecycleScope.launch(Dispatchers.IO) {
                    checkPinRequest(password, this@ParentalControlActivity, username)
                }

            }
        } catch (ignored: Exception) {
        }
    }
    /**
     * Called when the new-PIN row fills. It does nothing while any new field is empty, steers the
     * user to the confirm row while that row is incomplete, and passes on to checkPinConfirm only
     * when both rows are full.
     */
    private fun checkPinNew() {
        try {
            if (binding?.et1New?.text.isNullOrEmpty() || binding?.et2New?.text
                    .isNullOrEmpty() || binding?.et3New?.text
                    .isNullOrEmpty() || binding?.et4New?.text.isNullOrEmpty()
            ) {
                return
            }
            if (binding?.et1Confirm?.text.isNullOrEmpty() || binding?.et2Confirm?.text
                    .isNullOrEmpty() || binding?.et3Confirm?.text
                    .isNullOrEmpty() || binding?.et4Confirm?.text.isNullOrEmpty()
            ) {
                // confirmation not complete yet: move on to the confirmation fields
                binding?.svParentalControl?.smoothScrollTo(0, binding?.svParentalControl?.bottom!!)
                // Focus always lands on et1Confirm, even when only a later confirm field is empty.
                binding?.et1Confirm?.requestFocus()
                return
            }
            // Both rows are full at this point, so checkPinConfirm's guards pass and it goes
            // straight to the comparison.
            checkPinConfirm()
        } catch (ignored: Exception) {
        }
    }


    /**
     * Compares the new and confirm rows. If either row is incomplete, it ends silently. Otherwise
     * each row is joined into a four-character string and the two are compared exactly: "1234"
     * against "1234" saves, while "1234" against "1243" is rejected.
     */
    private fun checkPinConfirm() {
        try {
            if (binding?.et1New?.text.isNullOrEmpty() || binding?.et2New?.text
                    .isNullOrEmpty() || binding?.et3New?.text
                    .isNullOrEmpty() || binding?.et4New?.text.isNullOrEmpty()
            ) {
                return
            }
            if (binding?.et1Confirm?.text.isNullOrEmpty() || binding?.et2Confirm?.text
                    .isNullOrEmpty() || binding?.et3Confirm?.text
                    .isNullOrEmpty() || binding?.et4Confirm?.text.isNullOrEmpty()
            ) {
                return
            }
            val newPin =
                binding?.et1New?.text.toString() + binding?.et2New?.text.toString() + binding?.et3New?.text.toString() + binding?.et4New?.text.toString()
            val confirmPin =
                binding?.et1Confirm?.text.toString() + binding?.et2Confirm?.text.toString() + binding?.et3Confirm?.text.toString() + binding?.et4Confirm?.text.toString()

            val encodedServiceName = "ScKit-991126f427387c6b3cbd5cfc05b3736b"
            // This value is passed to getSystemService in both branches. The result is cast to
            // InputMethodManager; if the lookup or cast throws, the catch leaves the keyboard as
            // it is and the branch continues.
            val serviceName = StringDecoder.decrypt(encodedServiceName,"ScKit-88e6224efe54f978")
          // Plain string equality over the joined characters; no other rule on their content is
          // applied here.
          if (newPin == confirmPin) {
                //password are matched
                try {
                    val imm = getSystemService(serviceName) as InputMethodManager
                    // Hides the keyboard using the window token of whichever view currently has
                    // focus.
                    imm.hideSoftInputFromWindow(currentFocus?.applicationWindowToken, 0)
                } catch (ignored: Exception) {
                }
                try {

                    //save the pin code
                    val username =
                        loginPreferencesSharedPref?.getString(
                            AppConst.LOGIN_PREF_USERNAME,
                            ""
                        )!!
                    // Stores newPin for the saved username together with the id returned by
                    // Common.getUserID for this activity.
                    Common.liveStreamDBHandler?.upDatePassword(
                        username,
                        newPin,
                        Common.getUserID(this@ParentalControlActivity)
                    )
                    // The success toast and the exit below run only after the update call returns
                    // without throwing, since an exception skips straight to the catch.
                    Common.showToast(
                        this@ParentalControlActivity,
                        getString(R.string.pin_code_updated_successfully)
                    )
                    // Leaves the screen through onClick, the same path as tapping the back icon.
                    binding?.ivBack?.performClick()
                } catch (ignored: Exception) {
                }
            } else {
                //password are not matched
                try{
                    val imm = getSystemService(serviceName) as InputMethodManager
                    imm.hideSoftInputFromWindow(currentFocus?.applicationWindowToken, 0)
                } catch (ignored:Exception) {

                }

                try{

                // Clearing focus across both rows sends a focus-loss event to whichever field held
                // focus, so its box returns to the unfocused shape before the shake.
                binding?.et1New?.clearFocus()
                binding?.et2New?.clearFocus()
                binding?.et3New?.clearFocus()
                binding?.et4New?.clearFocus()
                binding?.et1Confirm?.clearFocus()
                    binding?.et2Confirm?.clearFocus()
                    binding?.et3Confirm?.clearFocus()
                    binding?.et4Confirm?.clearFocus()
                    // Shakes the container of the new and confirm rows with the animation loaded
                    // in initAnimations; the fields keep their characters.
                    binding?.clContainerNewConfirmPincode?.startAnimation(shakeAnim)
                    val msg = "ScKit-b80d33f6911f9fd4ca60e1b03a142130e5861e2e19d7b4fe498ee8f0fbb0d33c249bf0ec903ec4fcc11eb636fa772dab"
                    // StringDecoder.decrypt supplies the message text at this point, and
                    // Common.showToast displays it on this activity.
                    val toastMessage = StringDecoder.decrypt(msg,"ScKit-38ce179df6c2dd76")
                    Common.showToast(
                        this@ParentalControlActivity,
                        toastMessage)
                } catch (ignored: Exception) {
                }
            }
        } catch (ignored: Exception) {
        }
    }
}
