package com.bravovik.smarterspro.activity

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.bravovik.smarterspro.adapter.MoviesSeriesPosterAdapter
import com.bravovik.smarterspro.callback.SeasonsDetailCallback
import com.bravovik.smarterspro.databinding.ActivitySeriesInfoBinding
import com.bravovik.smarterspro.interfaces.SearchTVShowsInterface
import com.bravovik.smarterspro.interfaces.SeriesInterface
import com.bravovik.smarterspro.model.SeriesDBModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SeriesInfoActivity : BaseActivity(), View.OnClickListener, SearchTVShowsInterface,
    SeriesInterface {
    private var context: Context? = null
    var relatedSeriesList: ArrayList<SeriesDBModel> = ArrayList()
    private var binding: ActivitySeriesInfoBinding? = null
    var categoryID: String? = null
    private var fade_in: Animation? = null
    private var fade_out: Animation? = null
    private lateinit var episodeCover: String
    var relatedSeriesAdapter: MoviesSeriesPosterAdapter? = null
    private val seasonsDetailCallbacks1: ArrayList<SeasonsDetailCallback?> = ArrayList()

    // Hides the poster images and shows the YouTube player in their place
    private fun showYouTubePlayer(view: View) {
        // The name image is faded only when it is visible. The other views are always hidden.
        if (binding?.ivSeriesName?.visibility == View.VISIBLE) {
            binding?.ivSeriesName?.setAnimation(fade_out)
            binding?.ivSeriesName?.visibility = View.GONE
        }

        binding?.ivPlayIcon?.setAnimation(fade_out)
        binding?.ivPlayIcon?.visibility = View.GONE

        binding?.ivDashboardSlider?.setAnimation(fade_out)
        binding?.ivDashboardSlider?.visibility = View.GONE

        binding?.youtubePlayerViewSeries?.setAnimation(fade_in)
        binding?.youtubePlayerViewSeries?.visibility = View.VISIBLE

        binding?.youtubePlayerViewSeries?.h(
            object : AbstractYouTubePlayerListener() {
            }
        )
    }

    private fun relatedSeriesAdapterSet() {
        lifecycleScope.launch(Dispatchers.Main) {
            var categoryFlag = false
            // categoryID must be non-null here, or the `!!` throws inside the coroutine.
            if (categoryID?.isNotEmpty()!!) {
                categoryFlag = true
            } else {

                // With no category, the section is hidden but the fill still runs with the flag
                // set to false.
                binding?.clMoreLikeThis?.visibility = View.GONE

            }
            //code to compute related movies list asynchronously in Dispatchers.IO context
            withContext(Dispatchers.IO) {
                relatedSeriesAdapterSetFill(categoryFlag, context)
            }
            try {
                relatedSeriesAdapter = MoviesSeriesPosterAdapter(
                    this@SeriesInfoActivity, ArrayList(),
                    relatedSeriesList,
                    StringDecryptor.decrypt("ScKit-ed1f6d95ac81af8683cb890bfdba2a1d", "ScKit-b897b36a3fc28a06"),
                    StringDecryptor.decrypt("ScKit-3019bfd8eeb547995f3235c512a35e8d", "ScKit-b897b36a3fc28a06"),
                    null,
                    lifecycleScope, getFirebaseDBReference(), getRootNode(), 0
                )
                // binding can be null once the view is gone, so the adapter is attached only while
                // it exists.
                if (binding?.rvMoreLikeThis != null) {
                    binding?.rvMoreLikeThis?.setLayoutManager(
                        LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL, false
                        )
                    )
                    binding?.rvMoreLikeThis?.adapter = relatedSeriesAdapter
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Parses one season object and appends it to seasonsDetailCallbacks1. If a required field (air
     * date, episode count, id, name, overview, season number) is missing or unparsable, the outer
     * catch drops the whole season silently.
     */
    private fun seasonSetFromJson1(jsonObject: JSONObject) {
        val keyCoverBig = StringDecryptor.decrypt("ScKit-a7d162e2e8e7d89102a2fb238ee45e1f", "ScKit-bd670b1b97613687")
        val keyCover = StringDecryptor.decrypt("ScKit-571eb52858a8c7964ebaff9d7a8d191d", "ScKit-bd670b1b97613687")
        val keySeasonNumber = StringDecryptor.decrypt("ScKit-765fca5c18a148b5e33ccd94328f46a3", "ScKit-bd670b1b97613687")
        val keyOverview = StringDecryptor.decrypt("ScKit-15326c2eff5af68bbf42a1d662cce55a", "ScKit-bd670b1b97613687")
        val keyName = StringDecryptor.decrypt("ScKit-d31c00d40e674e917037329c0c014d99", "ScKit-bd670b1b97613687")
        val keyId = StringDecryptor.decrypt("ScKit-07b276ce48864f233d35b107aafd79bf", "ScKit-4424dde476b56a37")
        val keyAirDate = StringDecryptor.decrypt("ScKit-f32ca7a723d3b2dfcd5bda74bbf3a713", "ScKit-4424dde476b56a37")
        val keyEpisodeCount = StringDecryptor.decrypt("ScKit-574ee071ffda985741e38e86be75cf8f", "ScKit-4424dde476b56a37")

        try {
            val seasonDetails = SeasonsDetailCallback()
            if (jsonObject.getString(keyAirDate) != null) {
                if (jsonObject.getString(keyAirDate).isNotEmpty()) {
                    seasonDetails.airDate = jsonObject.getString(keyAirDate)
                } else seasonDetails.airDate = ""
            } else seasonDetails.airDate = ""

            // A count of 0 or -1 is stored as -1, so -1 is the only "unknown" value. For example,
            // 0 becomes -1 and 8 stays 8. A non-numeric value throws here, and the season is
            // skipped.
            if (jsonObject.getString(keyEpisodeCount) != null && jsonObject.getInt(keyEpisodeCount) != -1 && jsonObject.getInt(keyEpisodeCount) != 0)
                seasonDetails.episodeCount = jsonObject.getInt(keyEpisodeCount) else seasonDetails.episodeCount = -1

            // An id of 0 is stored as -1, the same as the episode count.
            seasonDetails.id = if (jsonObject.getInt(keyId) != -1 && jsonObject.getInt(keyId) != 0) jsonObject.getInt(keyId) else -1

            if (jsonObject.getString(keyName) != null) {
                if (jsonObject.getString(keyName).isNotEmpty()) {
                    seasonDetails.name = jsonObject.getString(keyName)
                } else seasonDetails.name = ""
            } else seasonDetails.name = ""

            if (jsonObject.getString(keyOverview) != null) {
                if (jsonObject.getString(keyOverview).isNotEmpty()) {
                    seasonDetails.overview = jsonObject.getString(keyOverview)
                } else seasonDetails.overview = ""
            } else seasonDetails.overview = ""

            // Season number 0 is also stored as -1, so such a season cannot be told apart from one
            // with no number.
            seasonDetails.seasonNumber =
                if (jsonObject.getInt(keySeasonNumber) != -1 && jsonObject.getInt(keySeasonNumber) != 0) jsonObject.getInt(keySeasonNumber) else -1

            // The cover fields have their own try blocks, so a missing cover leaves "" instead of
            // dropping the season.
            try {
                if (jsonObject.getString(keyCover) != null) {
                    if (jsonObject.getString(keyCover).isNotEmpty()) {
                        // episodeCover is shared across calls. The big cover below overwrites it
                        // when that is non-empty, so it ends up holding the last non-empty cover
                        // parsed.
                        episodeCover = jsonObject.getString(keyCover)
                        seasonDetails.cover = episodeCover
                    } else seasonDetails.cover = ""
                } else seasonDetails.cover = ""
            } catch (_: Exception) {
                seasonDetails.cover = ""
            }

            try {
                if (jsonObject.getString(keyCoverBig) != null) {
                    if (jsonObject.getString(keyCoverBig).isNotEmpty()) {
                        episodeCover = jsonObject.getString(keyCoverBig)
                        seasonDetails.coverBig = episodeCover
                    } else seasonDetails.coverBig = ""
                } else seasonDetails.coverBig = ""
            } catch (_: Exception) {
                seasonDetails.coverBig = ""
            }

            // Only fully parsed seasons are appended. Duplicates are not filtered.
            seasonsDetailCallbacks1.add(seasonDetails)
        } catch (_: Exception) {
        }
    }


}
