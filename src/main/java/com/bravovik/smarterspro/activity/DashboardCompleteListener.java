/*
 * When a Play services Task finishes, whether it succeeded or failed, passes it with the stored
 * activity to DashboardActivity.onRateUsTaskComplete.
 */
package com.bravovik.smarterspro.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DashboardCompleteListener implements OnCompleteListener {
    public final DashboardActivity activity;

    public DashboardCompleteListener(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // OnCompleteListener fires for every outcome, so the handler must inspect the task itself.
        DashboardActivity.onRateUsTaskComplete(this.activity, task);
    }
}
