/*
 * TextView that shows a string read from a private SharedPreferences file, looked up by a
 * configurable key with a fallback default. The text is read at construction, again on each attach
 * to a window, and whenever setSharedPrefKey or setDefaultValue changes its inputs. It reflects
 * the stored value at those moments but not later edits while attached.
 */
package com.bravovik.smarterspro.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import strings.protection.runtime.text.decoding.core.StringDecoder;

public class SharedPreferencesTextView extends TextView {

    static private String TAG = StringDecoder.decode("ScKit-0a413816bae79b3a3620ec1374be5def15a8c6e5d901dcfeeae7c806079f8143", "ScKit-939142f9fded8da4");
    private String sharedPrefKey = StringDecoder.decode("ScKit-dedf7201bd9eaf8b6f55966990296833", "ScKit-0b6151c7a5d351ef"); // Chave inicial
    private String defaultValue = StringDecoder.decode("ScKit-6017e94fe325e5d226b0a8e8a19fcfbe", "ScKit-939142f9fded8da4"); // Valor padrão

    public SharedPreferencesTextView(Context context) {
        super(context);
        init();
    }

    public SharedPreferencesTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SharedPreferencesTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The three-argument constructor swaps in a different default before the first load; the
        // other constructors keep the field's initial default.
        defaultValue = StringDecoder.decode("ScKit-9741adec46002e3f2a6197d43328a5df", "ScKit-d9d37b6bcb944bbf");
        init();
    }

    private void init() {
        loadTextFromSharedPreferences();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadTextFromSharedPreferences();
    }

    private void loadTextFromSharedPreferences() {
        // A missing key, or a preferences file not yet written, yields defaultValue.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(StringDecoder.decode("ScKit-94a76324ee2966d9d4ed1ddb776f30bc", "ScKit-0b6151c7a5d351ef"), Context.MODE_PRIVATE);
        String text = sharedPreferences.getString(sharedPrefKey, defaultValue);
        setText(text);
        Log.d(StringDecoder.decode("ScKit-a4c9d34cdefcfbdaf31c13e62aec902daf4254b6895e66a17a2690baf33b38b4", "ScKit-d9d37b6bcb944bbf"), StringDecoder.decode("ScKit-54389be3c3e2ee1f85c313abfc3814f3", "ScKit-d9d37b6bcb944bbf") + text);
    }

    /**
     * Each setter reloads at once, so calling both reads preferences twice and the text follows
     * the last call.
     */
    public void setSharedPrefKey(String key) {
        this.sharedPrefKey = key;
        loadTextFromSharedPreferences();
    }

    public void setDefaultValue(String value) {
        this.defaultValue = value;
        loadTextFromSharedPreferences();
    }
}
