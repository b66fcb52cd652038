package com.bravovik.smarterspro.activity

import f3.e_2
import f3.g_2
import f3.h_2
import f3.r_2

/**
 * Each callback forwards to the matching h_2 function with itself and the call.
 */
class VodInfoCallback : g_2.b_2 {
    override fun onCancel(call: g_2) { h_2.a(this, call) }
    override fun onError(call: g_2, error: e_2) { h_2.b(this, call, error) }
    override fun onStart(call: g_2) { h_2.c(this, call) }
    override fun onSuccess(call: g_2, response: r_2) { h_2.d(this, call, response) }
}
