/*
 * Tests the database handler under Robolectric on the application context: stream and category
 * queries, import status per user, how one user's content is kept apart from another's, and the
 * parental PIN rows. Tests that touch content or import status call loginAs before writing, and
 * the assertions expect reads to return only rows written under the user id current at the time.
 * Switching users partway through a test is how that separation is checked. The builders derive
 * stream ids, names and category ids from one number, so expected results can be written as
 * "Channel n" or "Movie n".
 */
package com.bravovik.smarterspro.database

import com.bravovik.smarterspro.callback.LiveStreamCategoriesCallback
import com.bravovik.smarterspro.callback.LiveStreamsCallback
import com.bravovik.smarterspro.callback.VodStreamsCallback
import com.bravovik.smarterspro.model.ImportStatusModel
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LiveStreamDBHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own handler on
     * that test's application.
     */
    private val db = LiveStreamDBHandler(context)

    /**
     * Stores the user id through Common for this context; the content and import-status calls
     * below take no user id, so the assertions depend on this being called first.
     */
    private fun loginAs(userID: Int) = Common.setUserID(userID, context)

    private fun channel(id: Int, category: String) = LiveStreamsCallback().apply {
        // Stream id and num are both the given number, so insertion order and number order agree
        // in the paging checks.
        streamId = "$id"; name = "Channel $id"; streamType = "live"; categoryId = category; num = "$id"
    }

    private fun movie(id: Int, category: String) = VodStreamsCallback().apply {
        // Each movie gets an added value of 1000 plus its id, so movie 7 gets "1007".
        streamId = "$id"; name = "Movie $id"; streamType = "movie"; categoryId = category; added = "${1000 + id}"
    }

    private fun category(id: String) = LiveStreamCategoriesCallback().apply { categoryId = id; categoryName = "Category $id"; parentId = "0" }

    @Test
    fun streamsAreFilteredByCategoryAndTypeAndPagedByTheClause() {
        loginAs(1)
        db.addLiveCategories(listOf(category("1"), category("2")))
        // Five channels go in category 1 and one in category 2, which gives the expected counters
        // of 5 and 1 checked below.
        db.addLiveStreams((1..5).map { channel(it, "1") } + channel(6, "2"))
        db.addMovieStreams(listOf(movie(7, "1")))

        // The third argument is a trailing clause such as " LIMIT 2 OFFSET 2", which skips
        // channels 1 and 2 and returns 3 and 4, so the paging checks depend on rows coming back in
        // insertion order.
        val names = { clause: String -> db.getAllLiveStreasWithCategoryId("1", "live", clause).map { it.name } }
        assertEquals((1..5).map { "Channel $it" }, names(""))
        assertEquals(listOf("Channel 1", "Channel 2"), names(" LIMIT 2"))
        assertEquals(listOf("Channel 3", "Channel 4"), names(" LIMIT 2 OFFSET 2"))
        // Asking category 1 for type "movie" returns only Movie 7, even though five live channels
        // share that category id.
        assertEquals(listOf("Movie 7"), db.getAllLiveStreasWithCategoryId("1", "movie", "").map { it.name })

        val categories = db.allliveCategories
        assertEquals(listOf("1", "2"), categories.map { it.liveStreamCategoryID })
        // Category 1 counts 5, not 6, so the movie filed under the same category id is not counted
        // with the live streams.
        assertEquals(listOf(5, 1), categories.map { it.liveStreamCounter })
        assertEquals("Channel 6", db.getSingleLiveMovieInfoFromDB("6", "live")!!.name)
        // The single lookup matches on type as well as id: stream 6 is live, so asking for "movie"
        // gives null.
        assertNull(db.getSingleLiveMovieInfoFromDB("6", "movie"))
    }

    @Test
    fun importStatusIsSeededUpdatedAndReadPerUser() {
        loginAs(1)
        assertEquals(0, db.getImportTableCount(AppConst.TYPE_API))
        val seed = listOf("live", "movies", "series").map {
            ImportStatusModel(type = it, status = AppConst.NOT_DOWNLOADED_STATUS, date = "", sourceRef = "")
        }
        // Seeds one row for each of the three content types, all marked not downloaded.
        db.importDataStatusArrayList(ArrayList(seed), AppConst.TYPE_API)
        assertEquals(3, db.getImportTableCount(AppConst.TYPE_API))

        // No user id is passed here; the read for user 1 below shows that the current user's
        // "movies" row is the one changed.
        db.updateImportStatus("movies", AppConst.DOWNLOADED_STATUS)
        val statuses = db.getdateDBStatus(1)
        assertEquals(listOf("live", "movies", "series"), statuses.map { it.type })
        assertEquals(listOf(AppConst.NOT_DOWNLOADED_STATUS, AppConst.DOWNLOADED_STATUS, AppConst.NOT_DOWNLOADED_STATUS),
            statuses.map { it.status })

        loginAs(2)
        // After switching to user 2, none of user 1's three rows are counted or returned.
        assertEquals(0, db.getImportTableCount(AppConst.TYPE_API))
        assertTrue(db.getdateDBStatus(2).isEmpty())
    }

    @Test
    fun eachUserSeesAndEmptiesOnlyItsOwnContent() {
        loginAs(1)
        db.addLiveCategories(listOf(category("1")))
        db.addLiveStreams(listOf(channel(1, "1")))
        loginAs(2)
        db.addLiveCategories(listOf(category("9")))
        db.addLiveStreams(listOf(channel(2, "9"), channel(3, "9")))

        assertEquals(listOf("9"), db.allliveCategories.map { it.liveStreamCategoryID })
        assertTrue(db.getAllLiveStreasWithCategoryId("1", "live", "").isEmpty())
        // This call takes the user id explicitly; emptying user 2 leaves user 1's channel, which
        // is read back at the end.
        db.makeEmptyLiveStreams(2, AppConst.TYPE_API)
        assertTrue(db.getAllLiveStreasWithCategoryId("9", "live", "").isEmpty())

        loginAs(1)
        assertEquals(listOf("Channel 1"), db.getAllLiveStreasWithCategoryId("1", "live", "").map { it.name })
    }

    @Test
    fun theParentalPinIsStoredAndReadBackForItsUser() {
        // No loginAs here because the password calls take the user id directly. Two writes for the
        // same user and name leave a single row holding the later PIN "4321" and the status set
        // between them, so the second write replaces the PIN without resetting the status.
        db.upDatePassword("demo", "1234", 1)
        db.updateParentalPasswordStatus("demo", AppConst.PASSWORD_SET, 1)
        db.upDatePassword("demo", "4321", 1)

        val passwords = db.getAllPassword(1)
        assertEquals(1, passwords.size)
        assertEquals("demo", passwords[0].userDetail)
        assertEquals("4321", passwords[0].userPassword)
        assertEquals(AppConst.PASSWORD_SET, passwords[0].passwordStatus)
        // User 2 never had a PIN stored, so the list is empty.
        assertTrue(db.getAllPassword(2).isEmpty())
    }
}
