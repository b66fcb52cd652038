package com.bravovik.smarterspro.fragment

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.bravovik.smarterspro.activity.DashboardActivity
import com.bravovik.smarterspro.activity.MoviesInfoActivity
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.model.RecentMoviesInfoModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import java.util.ArrayList

/**
 * Home screen fragment that opens the movie details screen for an entry of the home slider.
 */
class HomeFragment : Fragment(), View.OnClickListener,
    CustomKeyboardCallbackListener {
    private var homeSliderList: List<RecentMoviesInfoModel?>? = null
    /**
     * Stays -1 unless it is set elsewhere. It is copied to AppConst.rowIndex just before
     * navigation.
     */
    private var rowIndex = -1

    /**
     * Each stage has its own try, so a failure in one does not stop the next. An out-of-range
     * position throws in each stage, and nothing is started.
     */
    private fun proceedToMovieInfoActivity(position: Int) {
        // Skipped silently when the context is null or not a DashboardActivity.
        try {
            (context as DashboardActivity?)!!.hideDialogShadow()
        } catch (e: java.lang.Exception) {
        }
        try {
            val model = LiveStreamsDBModel()
            model.setName(homeSliderList?.get(position)?.name)
            model.setStreamIcon(homeSliderList?.get(position)?.cover)
            model.setStreamId(homeSliderList?.get(position)?.streamID)
            model.setStreamType(homeSliderList?.get(position)?.type)
            model.setContaiinerExtension(homeSliderList?.get(position)?.containerExtension)
            model.setCategoryId(homeSliderList?.get(position)?.categoryID)
            // Kotlin's toString on a null value gives the text "null", so a missing entry or num
            // is stored as "null".
            model.setNum(homeSliderList?.get(position)?.num.toString())
            model.setUrl(homeSliderList?.get(position)?.url)
            val duration = homeSliderList?.get(position)?.duration
            // Stays 0 when duration is missing or not a whole number: "5400" gives 5400, but "90
            // min" gives 0.
            var movieDuration: Long = 0
            if (duration != null) {
                try {
                    movieDuration = duration.toLong()
                } catch (e: java.lang.Exception) {
                }
            }
            model.setMovieDuraton(movieDuration)
            model.setRatingFromTen(homeSliderList?.get(position)?.rating)
            model.setTmdbID(homeSliderList?.get(position)?.tmdbID)
            model.setAdult(homeSliderList?.get(position)?.isAdult)
            model.setGenre(homeSliderList?.get(position)?.genre)
            val vodList =
                java.util.ArrayList<LiveStreamsDBModel>()
            vodList.add(model)
            // Replaces the shared list with a one-item list holding only this movie.
            Common.vodList = vodList
        } catch (e: Exception) {
        }
        // Runs even if building the model failed, so navigation does not depend on the shared list
        // being set.
        try {
            // Needs an Activity context. Any other context throws here and the screen is not
            // opened.
            val options =
                ActivityOptions.makeSceneTransitionAnimation(context as Activity?)
            val intent = Intent(context, MoviesInfoActivity::class.java)
            intent.putExtra(
                StringDecoder.decode("ScKit-263133c8d0c17926e5c4097aad72054f", "ScKit-9134a6fcf782b6bb"),
                homeSliderList?.get(position)?.cover
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-26a2213f4418255bde83d814c4e94785", "ScKit-9134a6fcf782b6bb"),
                homeSliderList?.get(position)?.name
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-5651cac31dc6a8db678fe7925cb903bf", "ScKit-9134a6fcf782b6bb"),
                homeSliderList?.get(position)?.streamID
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-0900f98e4e9c4476ca2ef1bb89ff211f", "ScKit-9134a6fcf782b6bb"),
                homeSliderList?.get(position)?.type
            )
            intent.putExtra(
                StringDecoder.decode(
                    "ScKit-311423dc1065661da380957b95032613f2feba07f3f4ac4c767ee87cfb59416b",
                    "ScKit-9134a6fcf782b6bb"
                ), homeSliderList?.get(position)?.containerExtension
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-58001ff65e268029aa1039f6737e2e14", "ScKit-9134a6fcf782b6bb"),
                homeSliderList?.get(position)?.categoryID
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-7294f00b7fbdd213cdac686c41e7c820", "ScKit-faefa2f0a299ea77"),
                homeSliderList?.get(position)?.num
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-31238f094d83c27506d69b204546811c", "ScKit-faefa2f0a299ea77"),
                homeSliderList?.get(position)?.url
            )
            // The position is passed as text, not as an Int.
            intent.putExtra(
                StringDecoder.decode("ScKit-aaf96bfd91827034ed89ce5e51dc6f75", "ScKit-faefa2f0a299ea77"),
                position.toString()
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-57e7dcf5cccfcf90a352412892c73272", "ScKit-faefa2f0a299ea77"),
                homeSliderList?.get(position)?.tmdbID
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-9ba3add6721b723213374a5548322b4d", "ScKit-faefa2f0a299ea77"),
                homeSliderList?.get(position)?.youtubeTrailer
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-0e63822db4980b0fb6bc53240ecc846a", "ScKit-faefa2f0a299ea77"),
                homeSliderList?.get(position)?.youtubeTrailer
            )
            intent.putExtra(
                StringDecoder.decode("ScKit-25dede2e692dacf70e4e9c08d5a132e2", "ScKit-faefa2f0a299ea77"),
                if (homeSliderList != null && homeSliderList!![position] != null) homeSliderList!![position]!!.rating else null
            )
            // Set before startActivity so the value is already in place when the new screen
            // starts.
            AppConst.rowIndex = rowIndex
            context?.startActivity(intent, options.toBundle())
        } catch (e: java.lang.Exception) {
        }
    }

}
