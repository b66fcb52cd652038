/*
 * Click listener bound to one ProfileActivity and its CustomDialogRefreshAllContent dialog; a
 * click calls the dialog class's static onCancelClick with activity, dialog and view.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class ProfileRefreshClickListenerP implements View.OnClickListener {
    public final ProfileActivity activity;
    public final ProfileActivity.CustomDialogRefreshAllContent val$dialog;

    public ProfileRefreshClickListenerP(ProfileActivity profileActivity, ProfileActivity.CustomDialogRefreshAllContent customDialogRefreshAllContent) {
        this.activity = profileActivity;
        this.val$dialog = customDialogRefreshAllContent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Arguments go activity first, then dialog, matching the constructor but the reverse of
        // onRefreshClick's order.
        ProfileActivity.CustomDialogRefreshAllContent.onCancelClick(this.activity, this.val$dialog, view);
    }
}
