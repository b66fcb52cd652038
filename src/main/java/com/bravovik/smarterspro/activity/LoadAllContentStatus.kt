/*
 * Stores the current user's date status in the ref; a null handler or result throws here.
 */
package com.bravovik.smarterspro.activity

import com.bravovik.smarterspro.utils.Common
import kotlin.jvm.internal.Ref

private fun DashboardActivity.loadAllContentStatus(allContentStatus: Ref.ObjectRef<Any>) {
    allContentStatus.element = liveStreamDBHandler?.getdateDBStatus(Common.getUserID(context))!!
}
