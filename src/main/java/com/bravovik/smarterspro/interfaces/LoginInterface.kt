/*
 * Callbacks only, holding no state: a login flow calls these on the implementing screen, and every
 * text and LoginCallback argument is nullable, so an implementation must cope with null.
 */
package com.bravovik.smarterspro.interfaces

import com.bravovik.smarterspro.callback.LoginCallback

/** What LoginPresenter reports to the screen that logs in. */
interface LoginInterface {
    fun atStart()

    fun onFinish()

    fun onFailed(result: String?)

    fun stopLoader(result: String?)

    fun stopLoaderMultiDNS(result: String?)

    /**
     * Each MultiDNS method takes the same argument types as its plain counterpart.
     */
    fun magFailedtoLogin(error: String?)

    fun magFailedtoLoginMultiDNS(error: String?)

    fun validateLogin(result: LoginCallback?, from: String?)

    fun validateloginMultiDNS(result: LoginCallback?, from: String?)

    fun reValidateLogin(result: LoginCallback?, serverUrl: String?, callCount: Int, flowCheck: ArrayList<String>?)

    fun validateLoginActivation(deviceKey: String?, timeStamp: String?)

    fun validateLoginActivationFailed(error: String?)
}
