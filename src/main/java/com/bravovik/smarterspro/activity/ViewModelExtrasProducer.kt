/*
 * Yields the creation extras used when building a ViewModel scoped to an activity.
 */
package com.bravovik.smarterspro.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity,
) : () -> CreationExtras {
    /**
     * A supplied producer wins; when it is null, the activity's default creation extras are
     * returned.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}
