/*
 * Supplies a ViewModel factory on demand, reading the activity's default factory at each call.
 */
package com.bravovik.smarterspro.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val owner: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
