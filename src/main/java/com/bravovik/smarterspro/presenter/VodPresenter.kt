/*
 * Fetches one movie's details by sending the stream id as vod_id with AppConst.ACTION_GET_VOD_INFO
 * and reports through VodInterface: atStart first, then onFinish, then exactly one of vodInfo or
 * vodInfoError. Every outcome reaches onFinish before its result, including the case where no call
 * can be built.
 */
package com.bravovik.smarterspro.presenter

import android.content.Context
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.callback.VodInfoCallback
import com.bravovik.smarterspro.interfaces.VodInterface
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.webrequest.RetrofitPost
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Asks the panel for one movie's details. */
class VodPresenter(
    val context: Context, val vodInterface: VodInterface
) {
    fun vodInfo(username: String?, password: String?, streamId: Int) {
        vodInterface.atStart()
        val result = Common.retrofitObject(context)?.create(RetrofitPost::class.java)
            ?.vodInfo(AppConst.CONTENT_TYPE, username, password, AppConst.ACTION_GET_VOD_INFO, streamId)
        // A missing Retrofit object or call ends here with the url_not_working string, and no
        // request is sent.
        if (result == null) {
            vodInterface.onFinish()
            vodInterface.vodInfoError(context.resources.getString(R.string.url_not_working))
            return
        }
        result.enqueue(object : Callback<VodInfoCallback> {
            override fun onResponse(call: Call<VodInfoCallback>, response: Response<VodInfoCallback>) {
                vodInterface.onFinish()
                // A 2xx answer with an empty body passes null to vodInfo; any other code reports
                // AppConst.INVALID_REQUEST.
                if (response.isSuccessful) {
                    vodInterface.vodInfo(response.body())
                } else {
                    vodInterface.vodInfoError(AppConst.INVALID_REQUEST)
                }
            }

            override fun onFailure(call: Call<VodInfoCallback>, t: Throwable) {
                vodInterface.onFinish()
                vodInterface.vodInfoError(t.message)
            }
        })
    }
}
