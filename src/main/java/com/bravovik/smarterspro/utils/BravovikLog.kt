/*
 * Forwards messages to android.util.Log at verbose, info, error, debug or warning level, but only
 * while AppConst.MODE_DEBUG is true; when it is false every call does nothing.
 */
package com.bravovik.smarterspro.utils

import android.util.Log

object BravovikLog {


    fun v( tag: String, text: String) {
        if (AppConst.MODE_DEBUG) {
            Log.v(tag, text)
        }
    }

    fun i( tag: String, text: String) {
        if (AppConst.MODE_DEBUG) {
            Log.i(tag, text)
        }
    }

    fun e( tag: String, text: String){
        if (AppConst.MODE_DEBUG) {
            Log.e(tag, text)
        }
    }

    fun d(tag: String, text: String) {
        if (AppConst.MODE_DEBUG) {
            Log.d(tag, text)
        }
    }

    fun w(tag: String, text: String) {
        if (AppConst.MODE_DEBUG) {
            Log.w(tag, text)
        }
    }

}
