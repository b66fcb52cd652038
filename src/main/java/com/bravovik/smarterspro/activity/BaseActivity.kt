/*
 * Sets up every activity that extends it before the superclass onCreate runs. On screens at least
 * 600dp wide it picks the orientation, then applies the stored theme, night mode and window
 * brightness. attachBaseContext runs before onCreate and wraps the context in the locale saved in
 * the login preferences, so resources resolve in the chosen language.
 */
package com.bravovik.smarterspro.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.bravovik.smarterspro.player.BravovikPlayerIJK
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.utils.CustomContextWrapperClass
import java.util.Locale
import strings.protection.runtime.text.decoding.core.StringDecoder

open class BaseActivity : AppCompatActivity() {

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Only devices whose smallest width is 600dp or more get an orientation here; a 411dp
            // phone skips the block and keeps its manifest orientation.
            val referenceScreenWidth = 600
            val smallestDimens = resources.configuration.smallestScreenWidthDp
            if (smallestDimens >= referenceScreenWidth) {
                // The player subclass is locked to landscape, and every other activity follows the
                // sensor.
                if (this is BravovikPlayerIJK) {
                    setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    )

                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
                }
            }
        } catch (e: Exception) {
        }

        // Theme and night mode are set before super.onCreate so that views inflated by subclasses
        // already use them.
        setTheme(Common.getTheme(this@BaseActivity))
        AppCompatDelegate.setDefaultNightMode(if (Common.getNightMode(this@BaseActivity)) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        initBrightness()
        super.onCreate(savedInstanceState)
    }

    /**
     * initialize brightness
     */
    private fun initBrightness() {
        try {
            var mBrightness = Common.getBrightness(this@BaseActivity)
            // -1 means no brightness has been stored yet, so the system value is read once and
            // saved, and later launches reuse it.
            if (mBrightness == -1f) {
                mBrightness = Settings.System.getInt(contentResolver, StringDecoder.decode("ScKit-da67ac05ea281e8ff307423b579803c8531b5e4cac20053b83e03ccd0fae431d", "ScKit-cecf9c8c56538d83")).toFloat()
                Common.setBrightness(this@BaseActivity, mBrightness)
            }

            val wlp = window?.attributes
            // Dividing by 255 maps a 0–255 value onto the 0–1 range of screenBrightness, so 128
            // becomes about 0.5. Any failure leaves the window brightness unchanged.
            wlp?.screenBrightness = mBrightness / 255
            window?.attributes = wlp
        } catch (ignored: Exception) {
        }
    }

    override fun attachBaseContext(context: Context?) {
        // A null context yields an empty string, and a missing preference yields the default
        // language.
        val selectedLocale = context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, AppCompatActivity.MODE_PRIVATE)
            ?.getString(AppConst.LOGIN_PREF_SELECTED_LANGUAGE, AppConst.DEFAULT_LANGUAGE)
            ?: ""
        val languageAccordingToSelectedLocale = Common.getLanguageAccordingToSelectedLocale(selectedLocale)

        val locale = Locale(languageAccordingToSelectedLocale)
        super.attachBaseContext(CustomContextWrapperClass.wrap(context, locale))
    }

}
