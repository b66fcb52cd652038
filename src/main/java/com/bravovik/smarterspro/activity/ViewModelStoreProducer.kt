/*
 * Hands out the activity's ViewModelStore, read from the owner at each call rather than kept at
 * construction.
 */
package com.bravovik.smarterspro.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val owner: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
