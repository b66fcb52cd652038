/*
 * Fetches info for one series through Retrofit and reports the outcome to a SeriesInterface
 * listener. The request is asynchronous: a non-null body goes to getSeriesEpisodeInfo, while
 * transport failures and empty bodies call onFinish and then seriesError.
 */
package com.bravovik.smarterspro.presenter

import android.content.Context
import com.bravovik.smarterspro.interfaces.SeriesInterface
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.webrequest.RetrofitPost
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SeriesPresenter(
    val context: Context, val seriesInterface: SeriesInterface
) {
    fun getSeriesEpisode(username: String?, password: String?, seriesId: String?) {
        // Without a Retrofit object the method returns quietly, and the listener gets no callback
        // at all, not even onFinish.
        val retrofit = Common.retrofitObject(context) ?: return
        val retrofitPost: RetrofitPost =
            retrofit.create(RetrofitPost::class.java)
        val callSeries: Call<JsonElement>? = retrofitPost.seasonsEpisode(
            AppConst.CONTENT_TYPE,
            username,
            password,
            AppConst.ACTION_GET_SERIES_INFO,
            seriesId
        )
        // When callSeries is null, nothing is sent and no callback fires.
        callSeries?.enqueue(object : Callback<JsonElement> {
            override fun onResponse(
                call: Call<JsonElement>, response: Response<JsonElement>
            ) {
                // A null body, as with an error status, runs onFinish and passes the status
                // message on as an error.
                if (response.body() != null) {
                    seriesInterface.getSeriesEpisodeInfo(response.body() as JsonElement)
                } else {
                    seriesInterface.onFinish()
                    seriesInterface.seriesError(response.message())
                }
            }

            override fun onFailure(
                call: Call<JsonElement>, t: Throwable
            ) {
                // A network or parsing failure lands here, and t.message may be null but is passed
                // on as it is.
                seriesInterface.onFinish()
                seriesInterface.seriesError(t.message)
            }

        })
    }
}
