package com.bravovik.smarterspro.interfaces

import com.bravovik.smarterspro.callback.MobileCodeActiveCallBack

/** What FirebasePresenter reports to the screen that activates a TV with a code. */
interface FirebaseInterface {
    fun mobileCodeActivate(callback: MobileCodeActiveCallBack)

    fun mobileCodeActivateFailed()
}
