/*
 * Routes six panel list requests through one generic helper: each public method picks the
 * RetrofitPost call with its action constant and the PlayerApiInterface callbacks for result and
 * failure. For every request, atStart comes first and onFinish runs exactly once before the result
 * or failure callback, whether no call could be built, the server answered or the call failed.
 */
package com.bravovik.smarterspro.presenter

import android.content.Context
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.interfaces.PlayerApiInterface
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.webrequest.RetrofitPost
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Asks the panel for its categories and streams (live, movies, series). Every request ends in
 * either the list, which is null when the body is empty, or the matching failure with a message.
 */
class PlayerApiPresenter(
    val context: Context, val playerApiInterface: PlayerApiInterface
) {
    fun getLiveStreamCat(username: String?, password: String?) {
        request(
            { it.liveStreamCategories(AppConst.CONTENT_TYPE, username, password, AppConst.ACTION_GET_LIVE_CATEGORIES) },
            { playerApiInterface.getLiveStreamCategories(it) },
            { playerApiInterface.getLiveStreamCatFailed(it) }
        )
    }

    fun getLiveStreams(username: String?, password: String?) {
        request(
            { it.liveStreams(AppConst.CONTENT_TYPE, username, password, AppConst.ACTION_GET_LIVE_STREAMS) },
            { playerApiInterface.getLiveStreams(it) },
            { playerApiInterface.getLiveStreamFailed(it) }
        )
    }

    fun getVODStreamCat(username: String?, password: String?) {
        request(
            { it.vodCategories(AppConst.CONTENT_TYPE, username, password, AppConst.ACTION_GET_VOD_CATEGORIES) },
            { playerApiInterface.getVODStreamCategories(it) },
            { playerApiInterface.getVODStreamCatFailed(it) }
        )
    }

    fun getVODStreams(username: String?, password: String?) {
        request(
            { it.vodStreams(AppConst.CONTENT_TYPE, username, password, AppConst.ACTION_GET_VOD_STREAMS) },
            { playerApiInterface.getVODStreams(it) },
            { playerApiInterface.getVODStreamsFailed(it) }
        )
    }

    fun getSeriesStreamCat(username: String?, password: String?) {
        request(
            { it.seriesCategories(AppConst.CONTENT_TYPE, username, password, AppConst.ACTION_GET_SERIES_CATEGORIES) },
            { playerApiInterface.getSeriesCategories(it) },
            { playerApiInterface.getSeriesStreamCatFailed(it) }
        )
    }

    fun getSeriesStream(username: String?, password: String?) {
        request(
            { it.seriesStreams(AppConst.CONTENT_TYPE, username, password, AppConst.ACTION_GET_SERIES_STREAMS) },
            { playerApiInterface.getSeriesStreams(it) },
            { playerApiInterface.getSeriesStreamsFailed(it) }
        )
    }

    /**
     * T is the body type the chosen call parses, e.g. MutableList<LiveStreamsCallback> for
     * getLiveStreams, and onResult receives that type.
     */
    private fun <T> request(
        call: (RetrofitPost) -> Call<T>?,
        onResult: (T?) -> Unit,
        onFailed: (String?) -> Unit
    ) {
        playerApiInterface.atStart()
        // A null at any step, either no Retrofit object or a null Call from the lambda, collapses
        // into one null result, and nothing is sent.
        val result = Common.retrofitObject(context)?.create(RetrofitPost::class.java)?.let(call)
        if (result == null) {
            playerApiInterface.onFinish()
            onFailed(context.resources.getString(R.string.url_not_working))
            return
        }
        // enqueue sends asynchronously, so every public method returns before its callbacks run.
        result.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                playerApiInterface.onFinish()
                // Only a code from 200 to 299 counts as success; e.g. a 404 or 500 reports
                // AppConst.INVALID_REQUEST, and its body is never read.
                if (response.isSuccessful) {
                    onResult(response.body())
                } else {
                    onFailed(AppConst.INVALID_REQUEST)
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                playerApiInterface.onFinish()
                // t.message can be null, and onFailed is typed to pass that null on.
                onFailed(t.message)
            }
        })
    }
}
