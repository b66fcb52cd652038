package com.bravovik.smarterspro.activity

import android.view.View
import android.view.animation.Animation
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.callback.SeasonsDetailCallback
import com.bravovik.smarterspro.databinding.ActivitySeriesInfoBinding
import com.bravovik.smarterspro.interfaces.SearchTVShowsInterface
import com.bravovik.smarterspro.interfaces.SeriesInterface
import com.bravovik.smarterspro.presenter.SearchTVShowsPresenter
import json.JsonResponse
import org.json.JSONArray
import org.json.JSONObject

class SeriesInfoActivity : BaseActivity(), View.OnClickListener, SearchTVShowsInterface, SeriesInterface {
    private var fade_in: Animation? = null
    private val seasonsArray: ArrayList<Int> = ArrayList<Int>()

    private val seasonsDetailCallbacks1: ArrayList<SeasonsDetailCallback> = ArrayList<SeasonsDetailCallback>()
    private var tmdb_id: String = ""
    var youtubeTrailer: String = ""
    private var searchTVShowsPresenter: SearchTVShowsPresenter? = null

    private val episdoeDetailsCallbacksList: ArrayList<GetEpisdoeDetailsCallback> = ArrayList<GetEpisdoeDetailsCallback>()

    private var binding: ActivitySeriesInfoBinding? = null
    private var title: String? = ""
    private var releaseDate: String? = ""
    private var director: String? = ""

    // Handles the series-info response: parses the payload, fills the trailer, release date,
    // director, season and episode data, then updates the views and asks the presenter for
    // TMDB images and cast, or searches by title when no TMDB id is known.
    override fun getSeriesEpisodeInfo(response: JsonResponse?) {
        var jSONObject: JSONObject
        var jSONObject3: JSONObject? = null
        val ignoredValue = StringDecryptor.decrypt("ScKit-666ca1b894d50e87647b22829f1d2861", "ScKit-ce5818913b897d1b")

        try {
            stopSeriesInfoShimmer()
            if (response != null && response.toString() != ignoredValue) {
                try {
                    // If the text isn't valid JSON, jSONObject3 stays null. Each later `!!` then
                    // throws inside its own try, so every field is skipped rather than the whole
                    // method failing.
                    jSONObject3 = JSONObject(response.toString())
                } catch (e: Exception) {
                }
                val seasonsKey = StringDecryptor.decrypt("ScKit-f950ca3c7958e55c70120d319404e115", "ScKit-ce5818913b897d1b")
                // The seasons value is read as a string only to learn whether the key exists and
                // isn't the ignored value. The real parsing happens further down.
                val string = try {
                    jSONObject3!!.getString(seasonsKey)
                } catch (e: Exception) {
                    null
                }
                val episodesKey = StringDecryptor.decrypt("ScKit-02af33e201d0f590f60ee27b6a423c24", "ScKit-ce5818913b897d1b")
                val string2 = try {
                    jSONObject3!!.getString(episodesKey)
                } catch (e: Exception) {
                    null
                }

                try {
                    // A missing info object throws here and skips the trailer, TMDB id, release
                    // date and director together. The season and episode parsing below still runs.
                    jSONObject = jSONObject3!!.getJSONObject(StringDecryptor.decrypt("ScKit-f66ab42f4412f3d867cf57b050e67347", "ScKit-ce5818913b897d1b"))
                    val trailerKey = StringDecryptor.decrypt("ScKit-0f2e22001f205c423cbf45b92e23dc33", "ScKit-595b08b0483ffe6f")
                    val placeholderValue = StringDecryptor.decrypt("ScKit-aae45db36aa9ffe3e9a2696c4fc1b3f2", "ScKit-595b08b0483ffe6f")
                    try {
                        val string3 = jSONObject.getString(trailerKey)
                        // A trailer already set is kept unless it is empty or the placeholder. An
                        // empty string from the payload leaves the play icon untouched.
                        if (string3 != null && (youtubeTrailer.isEmpty() || youtubeTrailer == placeholderValue)) {
                            youtubeTrailer = string3
                            if (!youtubeTrailer.isEmpty()) {
                                binding?.ivPlayIcon?.animation = fade_in
                                binding?.ivPlayIcon?.visibility = View.VISIBLE
                                binding?.ivPlayIcon?.setOnClickListener(SeriesInfoMenuClickListener(this))
                            } else {
                                youtubeTrailer = ""
                            }
                        }
                    } catch (e: Exception) {
                    }
                    val tmdbIdKey = StringDecryptor.decrypt("ScKit-ebc29fb9dac2c34ff47f40fff872b62c", "ScKit-595b08b0483ffe6f")
                    try {
                        // Overwritten only when the key is present. Otherwise an earlier id
                        // survives and decides the presenter call at the end.
                        tmdb_id = jSONObject.getString(tmdbIdKey)
                    } catch (e: Exception) {
                    }
                    val releaseDateKey = StringDecryptor.decrypt("ScKit-6384ab30bad0b4bf26f8a2b1a76aaad7", "ScKit-b6506b8d1509ae44")
                    try {
                        val string4 = jSONObject.getString(releaseDateKey)
                        // A null releaseDate is never replaced, so the view keeps its current
                        // state.
                        if (string4 != null && releaseDate != null) {
                            // Only overwrite a release date that is still empty or the placeholder
                            if (releaseDate!!.isEmpty() || releaseDate == placeholderValue) {
                                releaseDate = string4
                                if (!releaseDate!!.isEmpty()) {
                                    binding?.tvReleaseDate?.text = releaseDate.toString()
                                    binding?.tvReleaseDate?.visibility = View.VISIBLE
                                } else {
                                    releaseDate = ""
                                    binding?.tvReleaseDate?.text = ""
                                    binding?.tvReleaseDate?.visibility = View.GONE
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                    val directorKey = StringDecryptor.decrypt("ScKit-e1a40c3ced0c436615bd75c2e2a61781", "ScKit-f0761b7a949c17a6")
                    try {
                        val string5 = jSONObject.getString(directorKey)
                        if (string5 != null && director != null) {
                            // Only overwrite a director that is still empty or the placeholder
                            if (director!!.isEmpty() || director == placeholderValue) {
                                director = string5
                                if (!director!!.isEmpty()) {
                                    binding?.tvDirectedBy?.text = director
                                    binding?.clDirectedBy?.visibility = View.VISIBLE
                                } else {
                                    director = ""
                                    binding?.tvDirectedBy?.text = ""
                                    binding?.clDirectedBy?.visibility = View.GONE
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }
                try {
                    if (string != null && string != ignoredValue) {
                        try {
                            // Seasons may come as an array or as an object keyed by season. Only
                            // one of the two reads can succeed: getJSONArray throws on an object
                            // and getJSONObject throws on an array, so the list is cleared and
                            // filled by a single shape.
                            val string6 = jSONObject3!!.getJSONArray(seasonsKey)
                            val length = string6.length()
                            seasonsDetailCallbacks1.clear()
                            var i = 0
                            while (i < length) {
                                if (string6[i] is JSONObject) {
                                    seasonSetFromJson1(string6[i] as JSONObject)
                                }
                                i++
                            }
                        } catch (e: Exception) {
                        }
                        try {
                            jSONObject3!!.getJSONObject(seasonsKey)?.let { jsonObject ->
                                val keys = jsonObject.keys()
                                // Cleared only after getJSONObject succeeded, so results from the
                                // array branch are kept when the value is an array.
                                seasonsDetailCallbacks1.clear()
                                while (keys.hasNext()) {
                                    val nextKey = keys.next()
                                    if (jsonObject[nextKey] is JSONObject) {
                                        seasonSetFromJson2(jsonObject, nextKey!!)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                } catch (e: Exception) {
                }
                try {
                    if (string2 != null) {
                        if (string2 != ignoredValue) {
                            try {
                                val jSONArray = jSONObject3!!.getJSONArray(episodesKey)
                                val length2 = jSONArray.length()
                                episdoeDetailsCallbacksList.clear()
                                var i2 = 0
                                while (i2 < length2) {
                                    if (jSONArray[i2] is JSONArray) {
                                        // Each inner array is one group of episodes and is handed
                                        // over as a fresh copy with its length.
                                        val jSONArray2 = JSONArray(jSONArray[i2].toString())
                                        episodeSetFromJson(jSONArray2, jSONArray2.length())
                                    }
                                    i2++
                                }
                            } catch (e: Exception) {
                            }
                            val jsonObject2 = jSONObject3!!.getJSONObject(episodesKey)
                            episdoeDetailsCallbacksList.clear()
                            val keys2 = jsonObject2.keys()
                            while (keys2.hasNext()) {
                                val nextKey2 = keys2.next()
                                if (jsonObject2[nextKey2] is JSONArray) {
                                    val jSONArray3 = JSONArray(jsonObject2[nextKey2].toString())
                                    episodeSetFromJson(jSONArray3, jSONArray3.length())
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
        // Runs whether or not parsing succeeded, so the info panel always appears once the
        // response is handled.
        binding?.clMovieInfo3?.animation = fade_in
        binding?.clMovieInfo3?.visibility = View.VISIBLE
        set_episode_data()
        if (seasonsArray.isNotEmpty()) {
            // One season uses season_number and more use season_numbers. For example, 3 seasons
            // shows "3 " followed by the season_numbers text.
            if (seasonsArray.size == 1) {
                binding?.tvTotalSeasons?.text = seasonsArray.size.toString() + " " + resources?.getString(R.string.season_number)
            } else {
                binding?.tvTotalSeasons?.text = seasonsArray.size.toString() + " " + resources?.getString(R.string.season_numbers)
            }
            binding?.tvTotalSeasons?.visibility = View.VISIBLE
        } else {
            binding?.tvTotalSeasons?.text = ""
            binding?.tvTotalSeasons?.visibility = View.GONE
        }

        // Without a TMDB id, the series is looked up by title. With one, images and cast are
        // requested directly.
        if (tmdb_id.isEmpty()) {
            tmdb_id = ""
            searchTVShowsPresenter?.getTVShowsInfo(title)
        } else {
            searchTVShowsPresenter?.getSeriesImages(tmdb_id)
            searchTVShowsPresenter?.getTVShowsCast(tmdb_id)
        }
    }
}
