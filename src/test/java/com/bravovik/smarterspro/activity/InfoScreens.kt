package com.bravovik.smarterspro.activity

import android.app.Activity
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.bravovik.smarterspro.TestSupport
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.adapter.MoviesSeriesPosterAdapter
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.model.SeriesDBModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import android.os.Looper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The type the info screens look movies up with: the catalog's movies' stream type (an opaque key here). */
const val MOVIE_TYPE = "ScKit-fd94136a846b9d197ccdab0873289f47"
const val MOVIES_ADAPTER = "ScKit-a1018e17d4ac95c1caa6f1546bcd30a8"
const val SERIES_ADAPTER = "ScKit-3019bfd8eeb547995f3235c512a35e8d"

/** The series info's field names as the series screen reads them (opaque keys on this machine). */
private val episodeKeys = mapOf(
    "id" to "ScKit-1ada1698a744afb6d1aceabe1d0ac712", "season" to "ScKit-fc8c091d7079cb3ac49533c7a7f77a9a",
    "title" to "ScKit-50654ae75aa03e484ef412d6f0532e20", "episode_num" to "ScKit-138ad2fd2a57798cccf55c405ee793e3",
    "container_extension" to "ScKit-42b2010280987e25540b9dec917fd31ff0084eb7b100733e03acc5fd8ffcebe0",
)

/** Logs in and imports the sample catalog with series info that the series screen can read. */
fun importForInfoScreens() {
    FirebaseDatabase.getInstance().reference.removeValue()
    listOf(AppConst.movieFavouritesList, AppConst.seriesFavouritesList, AppConst.movieRecentList, AppConst.seriesRecentList, AppConst.adultCategoryIDList).forEach { it.clear() }
    val import = TestSupport.logInAndImport { catalog ->
        catalog.getAsJsonObject("series_info").entrySet().forEach { (_, info) ->
            val byKey = JsonObject()
            info.asJsonObject.getAsJsonObject("episodes").entrySet().forEach { (season, episodes) ->
                byKey.add(season, JsonArray().apply {
                    episodes.asJsonArray.forEach { e ->
                        add(JsonObject().apply { episodeKeys.forEach { (plain, hidden) -> add(hidden, e.asJsonObject.get(plain)) } })
                    }
                })
            }
            info.asJsonObject.add("ScKit-02af33e201d0f590f60ee27b6a423c24", byKey)
        }
    }
    waitUntil { shadowOf(import).peekNextStartedActivity() != null }
}

/** Taps the first poster of a row of [movies] or [series], as the dashboard's rows show them, and shows the screen it opens. */
fun <T : Activity> openFromPoster(
    type: Class<T>, movies: List<LiveStreamsDBModel> = emptyList(), series: List<SeriesDBModel> = emptyList()
): T {
    val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    val adapter = MoviesSeriesPosterAdapter(
        dashboard, ArrayList(movies), ArrayList(series), "", if (movies.isEmpty()) SERIES_ADAPTER else MOVIES_ADAPTER,
        null, dashboard.lifecycleScope, null, "", 0
    )
    val holder = adapter.onCreateViewHolder(FrameLayout(dashboard), adapter.getItemViewType(0))
    adapter.onBindViewHolder(holder, 0)
    holder.rlOuter.performClick()
    val intent = shadowOf(dashboard).nextStartedActivity
    check(intent.component?.className == type.name) { "started ${intent.component?.className}" }
    return Robolectric.buildActivity(type, intent).setup().also { openScreens.add(it) }.get()
}

private val openScreens = ArrayList<ActivityController<*>>()

/** Closes the screens that [openFromPoster] opened, so that their database listeners stop. */
fun closeScreens() {
    openScreens.forEach { it.pause().stop().destroy() }
    openScreens.clear()
}

fun movie(streamId: String): LiveStreamsDBModel =
    Common.liveStreamDBHandler!!.getSingleLiveMovieInfoFromDB(streamId, MOVIE_TYPE)

fun series(seriesId: String): SeriesDBModel = Common.liveStreamDBHandler!!.getSeriesStreamsWithSeriesId(seriesId)!!

fun rootNode(context: android.content.Context): String = Common.getFirebaseRootNodeAddress(context, AppConst.useMD5forFirebaseEncryption)

/** The keys under [ref] in the Firebase stand-in. */
fun favouriteIds(ref: DatabaseReference): Set<String> {
    var ids = emptySet<String>()
    val listener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            ids = snapshot.children.mapNotNull { it.key }.toSet()
        }

        override fun onCancelled(error: DatabaseError) {}
    }
    ref.addValueEventListener(listener)
    shadowOf(Looper.getMainLooper()).idle()
    ref.removeEventListener(listener)
    return ids
}
