/*
 * Click listener bound to one CustomDialogRefreshAllContent dialog and its ProfileActivity; a
 * click calls the dialog class's static onRefreshClick with dialog, activity and view.
 */
package com.bravovik.smarterspro.activity;

import android.view.View;

public final class ProfileRefreshClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final ProfileActivity.CustomDialogRefreshAllContent val$dialog;

    public ProfileRefreshClickListener(ProfileActivity.CustomDialogRefreshAllContent customDialogRefreshAllContent, ProfileActivity profileActivity) {
        this.val$dialog = customDialogRefreshAllContent;
        this.activity = profileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Arguments go dialog first, then activity, matching the constructor but the reverse of
        // onCancelClick's order.
        ProfileActivity.CustomDialogRefreshAllContent.onRefreshClick(this.val$dialog, this.activity, view);
    }
}
