package com.bravovik.smarterspro.interfaces

import com.bravovik.smarterspro.callback.VodInfoCallback

/** What VodPresenter reports to the screen that asks for a movie's details. */
interface VodInterface {
    fun atStart()

    fun onFinish()

    fun vodInfo(callback: VodInfoCallback?)

    fun vodInfoError(errorMessage: String?)
}
