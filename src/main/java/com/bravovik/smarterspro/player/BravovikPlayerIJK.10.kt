package com.bravovik.smarterspro.player

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.callback.SearchTMDBTVShowsCallback
import com.bravovik.smarterspro.callback.TMDBMovieImageCallback
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.webrequest.RetrofitPost
import java.util.concurrent.TimeUnit
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {

    private var binding: BravovikPlayerIjkVodSeriesBinding? = null
    private var context: Context? = null
    private var okHttpClient: xc.z_2? = null
    private var retrofit: nd.g0_2? = null
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var callTVShowsInfo: nd.b_2<SearchTMDBTVShowsCallback>? = null
    private var callSeriesImages: nd.b_2<TMDBMovieImageCallback>? = null
    private lateinit var tmdbMovieNameFilePath: String

    private fun rotatePlayerIconsForRTL() {
        // Back and play icons are turned 180 degrees so they point the right way in right-to-left
        // locales.
        if (Common.isSelectedLocaleRTL(context)) {
            binding?.ivBack?.setRotation(180f)
            binding?.ivPlay?.setRotation(180f)
        }
    }

    private fun releasePlayerAndFinishActivity() {
        // The 150 ms delay runs teardown and finish() later on the main looper, so binding is read
        // again there and every access stays null-safe.
        Handler(Looper.getMainLooper()).postDelayed({
            if (binding?.mVideoView != null) {
                try {
                    // With background play enabled the view only enters the background and is not
                    // released; otherwise playback is stopped and released before finish().
                    if (!(binding?.mVideoView?.isBackgroundPlayEnabled)!!) {
                        binding?.mVideoView?.stopPlayback()
                        binding?.mVideoView?.release(true)
                        binding?.mVideoView?.stopBackgroundPlay()
                    } else {
                        binding?.mVideoView?.enterBackground()
                    }
                    try {
                        // Runs in both branches; an UnsatisfiedLinkError from the native library
                        // is swallowed so finish() still runs.
                        IjkMediaPlayer.native_profileEnd()
                    } catch (linkError: UnsatisfiedLinkError) {
                        // native player library not loaded
                    }
                } catch (e: Exception) {

                }
            }
            // Reached even when teardown throws, because every exception above is caught and
            // ignored.
            finish()
        }, 150)
    }

    private fun requestTVShowsInfo(seriesName: String, coverBig: String, cover: String) {
        try {
            callTVShowsInfo =
                retrofitObjectTMDB()?.b(RetrofitPost::class.java)?.getTVShowsInfo(
                    AppConst.TMDB_API_KEY, seriesName
                )
            if (callTVShowsInfo != null) {
                callTVShowsInfo!!.m(object : nd.d_2<SearchTMDBTVShowsCallback?> {
                    override fun onResponse(
                        call: nd.b_2<SearchTMDBTVShowsCallback?>,
                        response: nd.f0_2<SearchTMDBTVShowsCallback?>
                    ) {
                        if (response.d() && response.a() != null) {
                            try {
                                // A single result is used as is, without comparing its name to
                                // seriesName.
                                if (response.a()!!.totalResults != null && response.a()!!.totalResults == 1 && response.a()!!.results != null && response.a()!!.results!![0] != null) {
                                    requestSeriesImages(
                                        response.a()!!.results!![0]?.id.toString(), coverBig, cover
                                    )
                                } else if (response.a()!!
                                        .totalResults != null && response.a()!!.totalResults!! > 1 && response.a()!!.results != null
                                ) {
                                    val tvShowsCount: Int = response.a()!!.results!!.size
                                    for (i in 0 until tvShowsCount) {

                                        // With several results, the first whose name or
                                        // originalName equals seriesName ignoring case gets its
                                        // images requested, and the loop stops there.
                                        if (response.a()!!.results?.get(i)?.name.equals(
                                                seriesName,
                                                ignoreCase = true
                                            ) || response.a()!!.results?.get(i)?.originalName.equals(
                                                seriesName, ignoreCase = true
                                            )
                                        ) {
                                            requestSeriesImages(
                                                response.a()!!.results?.get(i)?.id.toString(),
                                                coverBig,
                                                cover
                                            )
                                            break
                                        }
                                        if (coverBig != "") {
                                            showMovieSeriesImage(coverBig, false)
                                        } else if (cover != "") {
                                            showMovieSeriesImage(cover, false)
                                        }
                                    }
                                } else {
                                    // Fallback used on every path that yields no TMDB id: coverBig
                                    // wins over cover, and when both are empty no image is shown.
                                    if (coverBig != "") {
                                        showMovieSeriesImage(coverBig, false)
                                    } else if (cover != "") {
                                        showMovieSeriesImage(cover, false)
                                    }
                                }
                            } catch (ignored: Exception) {
                                if (coverBig != "") {
                                    showMovieSeriesImage(coverBig, false)
                                } else if (cover != "") {
                                    showMovieSeriesImage(cover, false)
                                }
                            }
                        } else {
                            if (coverBig != "") {
                                showMovieSeriesImage(coverBig, false)
                            } else if (cover != "") {
                                showMovieSeriesImage(cover, false)
                            }
                        }
                    }

                    override fun onFailure(call: nd.b_2<SearchTMDBTVShowsCallback?>, t: Throwable) {
                        if (coverBig != "") {
                            showMovieSeriesImage(coverBig, false)
                        } else if (cover != "") {
                            showMovieSeriesImage(cover, false)
                        }
                    }
                })
            }
        } catch (ignored: Exception) {
            if (coverBig != "") {
                showMovieSeriesImage(coverBig, false)
            } else if (cover != "") {
                showMovieSeriesImage(cover, false)
            }
        }
    }

    private fun requestSeriesImages(tmdbID: String, coverBig: String, cover: String) {
        try {
            callSeriesImages =
                retrofitObjectTMDB()?.b(RetrofitPost::class.java)?.getSeriesImages(
                    tmdbID,
                    AppConst.TMDB_API_KEY,
                    StringDecoder.decode(
                        "ScKit-e3ed4568bb51c6050030a52cf796d874",
                        "ScKit-5e859fba0b6ce0d4"
                    )
                )
            if (callSeriesImages != null) {
                callSeriesImages!!.m(object : nd.d_2<TMDBMovieImageCallback?> {
                    override fun onResponse(
                        call: nd.b_2<TMDBMovieImageCallback?>,
                        response: nd.f0_2<TMDBMovieImageCallback?>
                    ) {
                        // Only the first logo's filePath is shown, passed with true, unlike the
                        // cover fallbacks, which pass false.
                        if (response.d() && response.a() != null && response.a()!!.logos != null && response.a()!!.logos!!
                                .isNotEmpty()
                        ) {
                            val count = if (response.a()!!.logos != null) response.a()!!.logos!!.size else 0
                            if (count >= 0) tmdbMovieNameFilePath =
                                response.a()!!.logos!![0]?.filePath
                                    .toString()
                            showMovieSeriesImage(tmdbMovieNameFilePath, true)
                        } else {
                            if (coverBig != "") {
                                showMovieSeriesImage(coverBig, false)
                            } else if (cover != "") {
                                showMovieSeriesImage(cover, false)
                            }
                        }
                    }

                    override fun onFailure(call: nd.b_2<TMDBMovieImageCallback?>, t: Throwable) {
                        if (coverBig != "") {
                            showMovieSeriesImage(coverBig, false)
                        } else if (cover != "") {
                            showMovieSeriesImage(cover, false)
                        }
                    }
                })
            }
        } catch (ignored: Exception) {
            if (coverBig != "") {
                showMovieSeriesImage(coverBig, false)
            } else if (cover != "") {
                showMovieSeriesImage(cover, false)
            }
        }
    }

    /**
     * Returns null when reading the preference throws, and also when building the client or
     * instance throws, since that catch leaves result unset.
     */
    private fun retrofitObject(): nd.g0_2? {
        var result: nd.g0_2? = null
        var baseUrl: String?
        try {
            // getString yields "" when the key is absent; a null loginPreferencesSharedPref gives
            // a null baseUrl, which skips the prefix and suffix steps below.
            baseUrl = loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_URL_MAG, "")
        } catch (ignored: Exception) {
            return null
        }
        val https = StringDecoder.decode(
            "ScKit-16cd13c7b1ed64594f9eed016f9e8d50",
            "ScKit-52101b5925b26ae1"
        )
        try {
            // A URL that already starts with either accepted prefix is kept; otherwise the prefix
            // held in https is prepended.
            if (baseUrl != null && !baseUrl.startsWith(https) && !baseUrl.startsWith(
                    StringDecoder.decode(
                        "ScKit-077df5d0066211ba59aa7b22c0846ac6",
                        "ScKit-52101b5925b26ae1"
                    )
                )
            ) {
                baseUrl = https + baseUrl
            }
            // When baseUrl does not end with the decoded suffix, "/" is appended.
            if (baseUrl != null && !baseUrl.endsWith(
                    StringDecoder.decode(
                        "ScKit-cf2dc4ff429f46d0c120ed8ca0fab513",
                        "ScKit-52101b5925b26ae1"
                    )
                )
            ) {
                baseUrl = baseUrl + "/"
            }
            // Published even when no URL is stored, as an empty string.
            AppConst.SERVER_URL_FOR_MULTI_USER = baseUrl ?: ""
            // Built once and reused; each of the three timeout-style calls gets 60 seconds.
            if (okHttpClient == null) {
                okHttpClient = xc.z_2.a_2()
                    .c(60, TimeUnit.SECONDS)
                    .N(60, TimeUnit.SECONDS)
                    .I(60, TimeUnit.SECONDS)
                    .d(true)
                    .b()
            }
            // Reused once built, so a later change to the stored server URL does not reach it
            // while retrofit stays non-null.
            if (retrofit == null) {
                retrofit = nd.g0_2.b_2()
                    .b(baseUrl ?: "")
                    .f(okHttpClient!!)
                    .a(od.a_2.f())
                    .d()
            }
            result = retrofit
        } catch (ignored: Exception) {

        }
        return result
    }

}
