/*
 * Stateless completion listener that forwards any finished Task to the static
 * DashboardActivity.onReviewFlowComplete, keeping no activity reference.
 */
package com.bravovik.smarterspro.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DashboardTaskCompleteListener implements OnCompleteListener {
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        DashboardActivity.onReviewFlowComplete(task);
    }
}
