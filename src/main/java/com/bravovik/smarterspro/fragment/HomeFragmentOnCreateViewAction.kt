package com.bravovik.smarterspro.fragment

/**
 * Calling this has no effect.
 */
internal suspend fun HomeFragment.onCreateViewAction(){
        // Coroutine body started from onCreateView; it does no work.
    }
