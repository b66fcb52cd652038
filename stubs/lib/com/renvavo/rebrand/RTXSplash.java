package com.renvavo.rebrand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the rebranding runtime's splash screen, which no registry serves: it goes straight
 * on to the app's next screen (mURL.NextActivity).
 */
public class RTXSplash extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, mURL.NextActivity));
        finish();
    }
}
