package com.bravovik.smarterspro.activity

import android.view.View
import android.view.animation.Animation
import com.google.firebase.database.DatabaseReference
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.interfaces.SearchTVShowsInterface
import com.bravovik.smarterspro.interfaces.SeriesInterface
import org.json.JSONArray

class SeriesInfoActivity
    : BaseActivity(), View.OnClickListener,
    SearchTVShowsInterface, SeriesInterface {

    private var cover: String? = null
    private var title: String? = null
    private var num: String? = null
    private var audioChannelList = ArrayList<String>()
    private val episdoeDetailsCallbacksList = ArrayList<GetEpisdoeDetailsCallback>()
    private var videoQualityList = ArrayList<String>()
    var fade_in: Animation? = null
        private set
    var fade_out: Animation? = null
        private set
    var categoryID: String? = null
    private var seriesID: String? = null
    var episodeCover: String = ""
        private set
    var rootNode: String = ""
        private set
    var firebaseDBReference: DatabaseReference? = null
        private set


    // Reads the first seasonLen entries of the array into episode callbacks; a missing or
    // unreadable field falls back to an empty value, any other failure ends the loop.
    fun episodeSetFromJson(obj1: JSONArray, seasonLen: Int) {
        // Keys are decoded once per call, before the loop, so every episode reuses them. The
        // second argument has to stay paired with its own first argument.
        val descKey = StringDecoder.decode("ScKit-bf4d95bd0b615d4829dc3b1a97ad9624",
                "ScKit-ee0144258d388693")
        val durationSecKey = StringDecoder.decode("ScKit-01d5c8c870fdcfc7c4cb6d5a1dd97a61",
                "ScKit-ee0144258d388693")
        val audioChannelKey = StringDecoder.decode("ScKit-2e5ba07c7fb9f7086af85c960eaf69f1",
                "ScKit-ee0144258d388693")
        val durationKey = StringDecoder.decode("ScKit-192421740f4a03f614a3f97723fcd88b",
                "ScKit-ee0144258d388693")
        val widthKey = StringDecoder.decode("ScKit-c7f8b536a3314a0bb77c5bf4c5a34f8d",
                "ScKit-ee0144258d388693")
        val ratingKey = StringDecoder.decode("ScKit-5616db83273c7da1107be25d26d3c78c",
                "ScKit-ee0144258d388693")
        val movieImageKey = StringDecoder.decode("ScKit-97f06ab71af60e47a43418fe9ee64bf3",
                "ScKit-493747cbbd16505e")
        val seasonNumberKey = StringDecoder.decode("ScKit-fc8c091d7079cb3ac49533c7a7f77a9a",
                "ScKit-493747cbbd16505e")
        val audioDetailsKey = StringDecoder.decode("ScKit-43f935fe13371e0b51601f80daab92f4",
                "ScKit-493747cbbd16505e")
        val videoDetailsKey = StringDecoder.decode("ScKit-081918d6ea46731c2435455ff45ef544",
                "ScKit-493747cbbd16505e")
        val episodeNumberKey = StringDecoder.decode("ScKit-138ad2fd2a57798cccf55c405ee793e3",
                "ScKit-493747cbbd16505e")
        val containerExtensionKey = StringDecoder.decode("ScKit-42b2010280987e25540b9dec917fd31ff0084eb7b100733e03acc5fd8ffcebe0",
                "ScKit-493747cbbd16505e")
        val customSidKey = StringDecoder.decode("ScKit-1d549ef6dd909a9a41b2b7dba32255cf",
                "ScKit-1dbfa8b3ee6d4c83")
        val addedKey = StringDecoder.decode("ScKit-77af72d27548e09b44726726e8036e0e",
                "ScKit-1dbfa8b3ee6d4c83")
        val directSourceKey = StringDecoder.decode("ScKit-78f7ee0132e3165953cd2b619a31d690",
                "ScKit-1dbfa8b3ee6d4c83")
        val titleKey = StringDecoder.decode("ScKit-50654ae75aa03e484ef412d6f0532e20",
                "ScKit-1dbfa8b3ee6d4c83")
        val idKey = StringDecoder.decode("ScKit-1ada1698a744afb6d1aceabe1d0ac712",
                "ScKit-1dbfa8b3ee6d4c83")
        val episodeDetailsKey = StringDecoder.decode("ScKit-1d083410de3f13421332e81824611c74",
                "ScKit-1dbfa8b3ee6d4c83")
        // Entries are read from index 0 in order. If seasonLen is larger than the array, the first
        // missing index throws, and the outer catch ends the loop. For example, seasonLen 5 with a
        // 3-entry array adds 3 callbacks. A seasonLen of zero or less adds nothing.
        for (i in 0 until seasonLen) {
            // Any failure outside the per-field blocks lands in the outer catch and stops the
            // loop. This includes an entry that is not an object. All later entries are then
            // skipped, even well-formed ones.
            try {
                val objEpisode = obj1.getJSONObject(i)
                val callback = GetEpisdoeDetailsCallback()
                try {
                    // An id that is missing, or not readable as a string, becomes "". The other
                    // string fields below follow the same rule.
                    if (objEpisode.getString(idKey) != null && objEpisode.getString(idKey).isNotEmpty()) {
                        callback.id = objEpisode.getString(idKey)
                    } else {
                        callback.id = ""
                    }
                } catch (e: Exception) {
                    callback.id = ""
                }
                try {
                    // A season number that is missing or not an integer becomes -1.
                    if (objEpisode.getInt(seasonNumberKey) != -1) {
                        callback.seasonNumber = objEpisode.getInt(seasonNumberKey)
                    } else {
                        callback.seasonNumber = -1
                    }
                } catch (e: Exception) {
                    callback.seasonNumber = -1
                }
                // cover, seriesID, num and title are read at the moment this method runs, so they
                // must be assigned before it is called.
                callback.image = cover
                try {
                    if (objEpisode.getString(titleKey) != null && objEpisode.getString(titleKey).length > 0) {
                        callback.title = objEpisode.getString(titleKey)
                    } else {
                        callback.title = ""
                    }
                } catch (e: Exception) {
                    callback.title = ""
                }
                try {
                    if (objEpisode.getString(directSourceKey) != null && objEpisode.getString(directSourceKey).length > 0) {
                        callback.directSource = objEpisode.getString(directSourceKey)
                    } else {
                        callback.directSource = ""
                    }
                } catch (e: Exception) {
                    callback.directSource = ""
                }
                try {
                    if (objEpisode.getString(addedKey) != null && objEpisode.getString(addedKey).length > 0) {
                        callback.setAdded(objEpisode.getString(addedKey))
                    } else {
                        callback.setAdded("")
                    }
                } catch (e: Exception) {
                    callback.setAdded("")
                }
                try {
                    if (objEpisode.getString(customSidKey) != null && objEpisode.getString(customSidKey).length > 0) {
                        callback.customSid = objEpisode.getString(customSidKey)
                    } else {
                        callback.customSid = ""
                    }
                } catch (e: Exception) {
                    callback.customSid = ""
                }
                try {
                    if (objEpisode.getString(containerExtensionKey) != null && objEpisode.getString(containerExtensionKey).isNotEmpty()) {
                        callback.containerExtension = objEpisode.getString(containerExtensionKey)
                    } else {
                        callback.containerExtension = ""
                    }
                } catch (e: Exception) {
                    callback.containerExtension = ""
                }
                try {
                    // An episode number of 0 is treated like -1, so every callback holds either a
                    // real number or -1.
                    if (objEpisode.getInt(episodeNumberKey) != -1 && objEpisode.getInt(episodeNumberKey) != 0) {
                        callback.episodeNumber = objEpisode.getInt(episodeNumberKey)
                    } else {
                        callback.episodeNumber = -1
                    }
                } catch (e: Exception) {
                    callback.episodeNumber = -1
                }
                // When categoryID is null, categoryId keeps whatever value the callback was
                // created with.
                categoryID?.let { callback.categoryId = it }
                try {
                    // Each nested field fetches the details object again. If that object is
                    // missing, this block and the rating, duration, duration_sec and desc blocks
                    // each fall back to "".
                    if (objEpisode.getJSONObject(episodeDetailsKey) != null && objEpisode.getJSONObject(episodeDetailsKey).getString(movieImageKey) != null) {
                        callback.movieImage = objEpisode.getJSONObject(episodeDetailsKey).getString(movieImageKey)
                    } else {
                        callback.movieImage = ""
                    }
                } catch (e: Exception) {
                    callback.movieImage = ""
                }
                try {
                    // If the width cannot be read, this catch does nothing, so width keeps the
                    // callback's own value and videoQualityList gets no entry. The list therefore
                    // lines up with the episodes only when every episode has a width.
                    if (objEpisode.getJSONObject(episodeDetailsKey) != null && objEpisode.getJSONObject(episodeDetailsKey).getJSONObject(videoDetailsKey) != null && objEpisode.getJSONObject(episodeDetailsKey).getJSONObject(videoDetailsKey).getString(
                            widthKey) != null) {
                        callback.width = objEpisode.getJSONObject(episodeDetailsKey).getJSONObject(videoDetailsKey)
                            .getString(widthKey)
                        // videoQualityList gets one entry per episode that has a width, duplicates
                        // included. This method never clears it, so repeated calls keep appending.
                        videoQualityList.add(objEpisode.getJSONObject(episodeDetailsKey).getJSONObject(videoDetailsKey)
                                .getString(widthKey))
                    } else {
                        callback.width = ""
                    }
                } catch (e: java.lang.Exception) {
                }
                try {
                    // This block follows the same pattern as width. audioChannelList gains an
                    // entry only when a channel was read, and a failure leaves audioChannel
                    // untouched. This method never clears the list.
                    if (objEpisode.getJSONObject(episodeDetailsKey) != null && objEpisode.getJSONObject(episodeDetailsKey).getJSONObject(audioDetailsKey) != null) {
                        if (objEpisode.getJSONObject(episodeDetailsKey).getJSONObject(audioDetailsKey).getString(
                                audioChannelKey) != null) {
                            callback.audioChannel = objEpisode.getJSONObject(episodeDetailsKey)
                                .getJSONObject(audioDetailsKey).getString(audioChannelKey)
                            audioChannelList.add(objEpisode.getJSONObject(episodeDetailsKey)
                                    .getJSONObject(audioDetailsKey).getString(audioChannelKey))
                        } else {
                            callback.audioChannel = ""
                        }
                    } else {
                        callback.audioChannel = ""
                    }
                } catch (e: java.lang.Exception) {
                }
                try {
                    if (objEpisode.getJSONObject(episodeDetailsKey) != null && objEpisode.getJSONObject(episodeDetailsKey).getString(ratingKey) != null) {
                        callback.rating = objEpisode.getJSONObject(episodeDetailsKey).getString(ratingKey)
                    } else {
                        callback.rating = ""
                    }
                } catch (e: Exception) {
                    callback.rating = ""
                }
                try {
                    if (objEpisode.getJSONObject(episodeDetailsKey) != null && objEpisode.getJSONObject(episodeDetailsKey).getString(durationKey) != null) {
                        callback.duration = objEpisode.getJSONObject(episodeDetailsKey).getString(durationKey)
                    } else {
                        callback.duration = ""
                    }
                } catch (e: Exception) {
                    callback.duration = ""
                }
                try {
                    if (objEpisode.getJSONObject(episodeDetailsKey) != null && objEpisode.getJSONObject(episodeDetailsKey).getString(durationSecKey) != null) {
                        callback.duration_sec = objEpisode.getJSONObject(episodeDetailsKey)
                                .getString(durationSecKey)
                    } else {
                        callback.duration_sec = ""
                    }
                } catch (e: Exception) {
                    callback.duration_sec = ""
                }
                try {
                    if (objEpisode.getJSONObject(episodeDetailsKey) != null && objEpisode.getJSONObject(episodeDetailsKey).getString(descKey) != null) {
                        callback.desc = objEpisode.getJSONObject(episodeDetailsKey).getString(descKey)
                    } else {
                        callback.desc = ""
                    }
                } catch (e: Exception) {
                    callback.desc = ""
                }
                // The series-level fields are copied onto every episode, so each callback can be
                // used without its parent series.
                callback.seriesId = seriesID
                callback.mainSeriesImg = cover
                callback.series_num = num
                callback.series_name = title

                // A callback is appended only after all of its fields are set. If the outer catch
                // fires for an entry, nothing from that entry is added.
                episdoeDetailsCallbacksList.add(callback)

            } catch (e: java.lang.Exception) {
                break
            }
        }
    }
}
