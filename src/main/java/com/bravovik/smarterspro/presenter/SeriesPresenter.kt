package com.bravovik.smarterspro.presenter

import android.content.Context
import com.bravovik.smarterspro.interfaces.SeriesInterface
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.webrequest.RetrofitPost
import q7.f_2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SeriesPresenter(
    val context: Context, val seriesInterface: SeriesInterface
) {
    fun getSeriesEpisode(series_id: String?, season_number: String?, username: String?) {
        // With no Retrofit instance, the request is skipped and no seriesInterface callback fires.
        val retrofit = Common.retrofitObject(context) ?: return
        val retrofitPost: RetrofitPost =
            retrofit.create(RetrofitPost::class.java)
        val callSeries: Call<f_2>? = retrofitPost.seasonsEpisode(
            AppConst.CONTENT_TYPE,
            series_id,
            season_number,
            AppConst.ACTION_GET_SERIES_INFO,
            username
        )
        callSeries?.enqueue(object : Callback<f_2> {
            override fun onResponse(
                call: Call<f_2>, response: Response<f_2>
            ) {
                // A null body, as with an error status, reaches neither getSeriesEpisodeInfo nor
                // onFinish.
                if (response.body() != null) {
                    seriesInterface.getSeriesEpisodeInfo(response.body() as f_2)
                }
            }

            override fun onFailure(
                call: Call<f_2>, t: Throwable
            ) {
                // onFinish runs only here on a transport failure, before the error message is
                // passed on.
                seriesInterface.onFinish()
                seriesInterface.seriesError(t.message)
            }

        })
    }
}
