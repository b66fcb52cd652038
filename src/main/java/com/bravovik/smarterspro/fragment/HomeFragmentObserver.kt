/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each value to it, and bases equality
 * and hashing on the wrapped function.
 */
package com.bravovik.smarterspro.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class HomeFragmentObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: T) = function(value)

    // Adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Matches equals, so adapters around one function share a hash.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
