package com.bravovik.smarterspro.miscelleneious.chromecastfeature;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * The expanded controller screen opened once the Cast device reports the loaded stream.
 */
public class ExpandedControlsActivity extends ExpandedControllerActivity {
}
