/*
 * Runs the last-added movies load on the IO dispatcher and logs the elapsed milliseconds since the
 * caller's start time. Only after the load finishes does it set up the view pager.
 */
package com.bravovik.smarterspro.activity

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

internal suspend fun DashboardActivity.logLastAddedMoviesSeriesLoadTime(startMilliSecond: Ref.LongRef) {
    withContext(Dispatchers.IO) {
        loadLastAddedMoviesInBackground()
    }
    val endMilliSecond: Long = System.currentTimeMillis()
    // For example, a start of 1000 and an end of 3500 gives 2500.
    val timeDiff: Long = endMilliSecond - startMilliSecond.element
    val msg: String =
        StringDecryptor.decrypt(
            "ScKit-8fe9c141e48ebc4be30dfb12a1655d62f2337832f1333265ba27fdcba07fa350",
            "ScKit-7a80d4459e869748"
        ) + timeDiff
    Log.e(
        StringDecryptor.decrypt(
            "ScKit-c15ff64c36060beec9760750b4af0117",
            "ScKit-7a80d4459e869748"
        ), msg
    )
    setupViewPager()
}
