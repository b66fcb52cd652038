/*
 * Keeps the app's process-wide configuration in one Kotlin object. It holds preference key
 * strings, request action names, server addresses, default settings, and mutable flags and lists
 * that other parts of the app read and write to share state. Most string values come from
 * StringDecoder.recoverString calls that run once, top to bottom, when the object is first
 * touched. Because of that order, a field that copies another (NOTIFICATIO_KEY, PASSWORD_SET,
 * DefaultEPGTimeShift) must stay declared after the field it copies. BILLING_P_BASE_URL,
 * SBP_PANEL_BASE_URL, TMDB_BASE_URL and ACCEPTCLICKED use getters that work out their value again
 * on every read. One function copies recently watched series maps and passes them, with
 * caller-owned lists, to the home fragment's loader.
 */
package com.bravovik.smarterspro.utils

import com.renvavo.rebrand.mURL
import com.bravovik.smarterspro.model.AdultBlockContentModel
import com.bravovik.smarterspro.model.ContinueWatchingMoviesSeriesClass
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.model.RecentMoviesInfoModel
import com.bravovik.smarterspro.model.SeriesDBModel
import com.bravovik.smarterspro.pojo.FirebaseRecentSeriesEpisodesModel
import com.bravovik.smarterspro.pojo.XMLTVProgrammePojo

import java.util.ArrayList
import java.util.HashMap

import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * As a Kotlin object, AppConst is created once per process on first use, and the JVM runs every
 * initializer below at that moment, in order. If any recoverString call throws during that run,
 * the object fails to load, and later accesses fail too instead of retrying.
 */
object AppConst {
    /**
     * Every var here is one shared slot for the whole process: whatever a caller writes last is
     * what all later readers see, until someone writes again.
     */
    var MODE_DEBUG: Boolean = false
    var XML_Process_running: Boolean = false
    /**
     * Starts as an empty string, so comparing it with any non-empty stream id gives no match until
     * something assigns it.
     */
    var currentPlayingLiveStreamID: String = ""
    /**
     * Starts empty and is separate from currentPlayingLiveStreamID; assigning one leaves the other
     * unchanged.
     */
    var currentPlayingLiveCategoryIDOld: String = ""

    /**
     * A val, so it is computed once during object initialization and cannot be reassigned.
     */
    val ACTION_ACTIVATE_CODE_MOBILE =
        StringDecoder.recoverString("ScKit-946883ff6bb06c9846aaeac44c2935b81eeddfc418027be8355b8811093911da", "ScKit-60d7c6b6432d05f4")
    /**
     * Each of these flags starts false and stays false until a caller sets it; nothing in this
     * object resets them.
     */
    var shouldNotifySeriesSectionForSorting = false
    var shouldNotifyMoviesSectionForSorting = false
    var shouldNotifyLiveSectionForSorting = false
    var isSeriesWatchedCompletely = false
    var isBackPressedFromPlayerScreen = false
    var shouldSaveStreamInFirebaseAsPlayedMoreThan10Seconds = false
    var isStreamPlaying = false
    /**
     * Must stay declared above NOTIFICATIO_KEY, which reads it during the same initialization
     * pass.
     */
    val CLIENT_KEY: String =
        StringDecoder.recoverString("ScKit-e11ffacb17df69a65b07af04dd8ec5c51cc5cb8f889da3c2ce5f6457a4548dcaf98b9f795c05344a972bea677f12c537", "ScKit-789a92b465ce4a99")
    /**
     * Copies CLIENT_KEY at initialization; both are val, so the two always hold the same string.
     */
    val NOTIFICATIO_KEY = CLIENT_KEY
    /**
     * Like the other val strings here, this is fixed once at initialization and cannot be changed
     * at runtime.
     */
    val TERM_AND_CONDITIONS = StringDecoder.recoverString("ScKit-2ae8d7a73d5ad47d2a6624963ebb89d02ebb197a61d148b0e9ef0e0ddf2364ca", "ScKit-789a92b465ce4a99")
    val PRIVACY_POLICY = StringDecoder.recoverString("ScKit-2ae8d7a73d5ad47d2a6624963ebb89d0812d61ddf2b5c0ada8b6c5ac712f79143ae14cb1d2cfc8e3fda304bd698bfff1", "ScKit-789a92b465ce4a99")

    // Billing Panel
    /** The system property billing.base.url, when set, points the licence server's requests at another server (runs and tests). */
    val BILLING_P_BASE_URL : String get() = System.getProperty("billing.base.url") ?: StringDecoder.recoverString("ScKit-b11dfaf5840fb451f4254c13e57a8113e3b43bfecd9e4055fe17aa4f6aefe4ef", "ScKit-789a92b465ce4a99")
    /**
     * These billing values are plain val fields fixed at initialization. Unlike BILLING_P_BASE_URL
     * above, they never consult a system property, so billing.base.url cannot change them.
     */
    val BILLING_P_API_KEY = StringDecoder.recoverString("ScRok-e500ad5i02co13637r434x59j3va3879", "ScKit-789a92b465ce4a99")
    val BILLING_P_SECRET_KEY = StringDecoder.recoverString("ScKgq-g5s24p228o61x44ub6924tn21523h954qi373bm1m22yu7063n5h394ar21134ek", "ScKit-789a92b465ce4a99")
    /**
     * The BILLING_P_ACTION values are separate strings; callers pick one per request, and none
     * depends on another.
     */
    val BILLING_P_ACTION_REGISTER = StringDecoder.recoverString("ScKit-5d1cabb076a92a1e7a6c319356dd7318", "ScKit-789a92b465ce4a99")
    val BILLING_P_ACTIONLOGIN = StringDecoder.recoverString("ScKit-c7ac80e4205d8cf0954d061dc88fa4fa", "ScKit-789a92b465ce4a99")
    val BILLING_P_ACTION_CHECK_ORDER = StringDecoder.recoverString("ScKit-87568e66f838d594f268cb80279382cc", "ScKit-789a92b465ce4a99")
    val BILLING_P_ACTION_ADD_ORDER = StringDecoder.recoverString("ScKit-56bfda2f0d87ae8ed2b070e1e2dd8558", "ScKit-1ad16050cfc8500f")
    val BILLING_P_ACTION_ADD_CLEAR_DEVICES = StringDecoder.recoverString("ScKit-dc8c28ab7a0a518f3d619b9812c08d7a", "ScKit-1ad16050cfc8500f")
    val BILLING_P_ACTION_CHECK_GPA = StringDecoder.recoverString("ScKit-4077cdc6152b0e4577832e77778b3d55", "ScKit-1ad16050cfc8500f")
    val BILLING_P_ACTION_GET_DEVICES = StringDecoder.recoverString("ScKit-541806042a492c144f86980b69aee0dc", "ScKit-1ad16050cfc8500f")
    val BILLING_P_ACTION_UPDATE_DEVICE = StringDecoder.recoverString("ScKit-4a6a95bb5273051b7cac7870a8072e96", "ScKit-1ad16050cfc8500f")

    val BILLING_P_SALT = StringDecoder.recoverString("ScKit-95b5a00f769c5450075561aa964719f5", "ScKit-1ad16050cfc8500f")
    val BILLING_P_NAMAK = StringDecoder.recoverString("ScKit-5a64fe64f6b41d0fceaef253eec74ae24ed84adae39062a3c85a346ccea79b42", "ScKit-1ad16050cfc8500f")


    // Always resolved from mURL (from the system property billing.base.url when set: runs and tests); assigned values are ignored.
    var SBP_PANEL_BASE_URL = StringDecoder.recoverString("ScKit-ecdd84f1396139f53831159a94da244e", "ScKit-1ad16050cfc8500f")
        get() {
            // The property is looked up on every read, so a billing.base.url set after startup
            // takes effect on the next read. An empty value is still returned as is, because only
            // an absent property (null) falls through to mURL.announcements().
            return System.getProperty("billing.base.url") ?: mURL.announcements()
        }
        set(sBP_PANEL_BASE_URL) {
            field = mURL.announcements()
        }

    /**
     * A var, unlike the billing val fields above, so any caller can replace it at runtime and
     * every later reader sees the new value.
     */
    var SBP_PANEL_API_USERNAME = StringDecoder.recoverString("ScKit-ecdd84f1396139f53831159a94da244e", "ScKit-1ad16050cfc8500f")
    var SBP_PANEL_API_PASSWORD = StringDecoder.recoverString("ScKit-ecdd84f1396139f53831159a94da244e", "ScKit-1ad16050cfc8500f")
    /**
     * A var: it starts with the initialized string, but any caller can overwrite it.
     */
    var SBP_PANEL_SALT = StringDecoder.recoverString("ScKit-91def9668ff26830de2f22b29eacd958a7bd482519dab4f84314923577d4fe72", "ScKit-60d7c6b6432d05f4")

    /**
     * Also a var; readers get whichever value was assigned last, not necessarily the initial one.
     */
    var FIREBASE_SALT_RETURNED = StringDecoder.recoverString("ScKit-921724670422bf3499a890cb5836e7a7e4877b4ebb759644643936a1154b9770", "ScKit-60d7c6b6432d05f4")

    // The stored value is read, but the getter returns a separately decoded string.
    val ACCEPTCLICKED: String =
        StringDecoder.recoverString("ScKit-eee1486e63d08c0b793e471561fb9618", "ScKit-60d7c6b6432d05f4")
        get() {
            val storedValue = field
            // Calls recoverString again on each read instead of caching the result, so every
            // access repeats that work.
            return StringDecoder.recoverString("ScKit-ce5277f9acb516e7112aa8c9785e190e", "ScKit-bb65a96d1d688e5c")
        }
    /**
     * Starts true, unlike most of the flags above.
     */
    var shouldAnimateFragmentOnResume = true
    var blockMasterSearchFocusFirstTime = true
    /**
     * Both indices start at 0 and are shared; a caller that sets one affects every other reader of
     * it.
     */
    var rowIndex: Int = 0
    var CURRENT_ITEM_INDEX: Int = 0
    /**
     * Starts false until a caller sets it.
     */
    var passwordPopUpVisible = false

    var isLastEpisodeFinishedPlayingInSeries = false

    /**
     * The two favourite-status flags are independent; setting the series one does not touch the
     * movies one.
     */
    var shouldCheckFavoriteStatusInSeries = false
    var shouldCheckFavoriteStatusInMovies = false

    /**
     * Starts at 0, the first position of a zero-based list.
     */
    var CURRENT_LIVE_CATEGORY_INDEX: Int = 0
    /**
     * Starts at -10, which no zero-based index can equal, so comparing it with a real row position
     * gives no match until it is assigned.
     */
    var rowIndexContinueWatching: Int = -10
    /**
     * Empty until some caller assigns it.
     */
    var moviesCalledFrom: String = ""

    /**
     * Both start false and are plain vars that any caller can flip.
     */
    var  DefaultAutoPlayVideos = false
    var  setTransparentBackground = false


    // START Shared-Preferences Variables
    val SALT: String = StringDecoder.recoverString("ScKit-30d1d56ae734dfd3f4d2d043288b798d", "ScKit-60d7c6b6432d05f4")

    /**
     * Starts true and can be set false by any caller.
     */
    var needToCheckAdultBlockStatus = true
    /**
     * The strings in this section are used as preference names and keys. If one is changed, values
     * already saved under the old string are no longer read back.
     */
    val LOGIN_SHARED_PREFERENCE: String = StringDecoder.recoverString("ScKit-717d5ddeae6724dfdb52516fac43f5fd", "ScKit-60d7c6b6432d05f4")
    val SETTINGS_SHARED_PREFERENCE: String = StringDecoder.recoverString("ScKit-4d5fc6ffe98b3399f70127cd359becab", "ScKit-60d7c6b6432d05f4")
    val LOGIN_SHARED_PREFERENCE_SERVER_URL: String = StringDecoder.recoverString("ScKit-d56f1b5df67f4bec54465ea60ed6117c0e783610467be98679f229b0f51e63c9", "ScKit-60d7c6b6432d05f4")
    /**
     * LOGIN_PREF_SERVER_URL and LOGIN_PREF_SERVER_URL_MAG are separate keys, so writing one never
     * updates the other.
     */
    val LOGIN_PREF_SERVER_URL: String = StringDecoder.recoverString("ScKit-0b9658e57bd7820487672119b8d22e56", "ScKit-af4e8e76650a0713")
    val LOGIN_PREF_SERVER_URL_MAG: String = StringDecoder.recoverString("ScKit-d226180d78adab1486f68ae62f334d8d", "ScKit-af4e8e76650a0713")
    /**
     * Empty until assigned; a caller reading it first gets an empty string, not null.
     */
    var SERVER_URL_FOR_MULTI_USER: String = ""


    /**
     * These request and message strings are fixed at initialization; code comparing them with
     * other text must match them exactly.
     */
    val CONTENT_TYPE: String = StringDecoder.recoverString("ScKit-ea2a0737abf6c37640ccb5c50f21d3e57da2da7a1d4aa512306b51ca4f3a01fdee778bdffdd13e2bfc5e577177737ca2", "ScKit-af4e8e76650a0713")
    val VALIDATE_LOGIN: String = StringDecoder.recoverString("ScKit-4cdbadcfc4cb9058ef3c90303bd09c31", "ScKit-af4e8e76650a0713")
    val NETWORK_ERROR_OCCURED: String = StringDecoder.recoverString("ScKit-bf6c335455013dd46cef287a8e03c679ad73be9656716b30abf2c1b09f69f52a8d8dacfb601f12b8807cf1c47e6ea55b", "ScKit-af4e8e76650a0713")
    val FAILED_TO_CONNECT: String = StringDecoder.recoverString("ScKit-bd7414fd087b895651c3bc792335ccd948ab2f5e9976927edb7c7be6521f6be2", "ScKit-af4e8e76650a0713")
    val INVALID_REQUEST: String = StringDecoder.recoverString("ScKit-a65a87b960a08bdb5fc84b07360f948a", "ScKit-af4e8e76650a0713")

    /**
     * Each LOGIN_PREF_ value is only the key string, not the stored setting, so reading the field
     * never returns saved user data.
     */
    val BLOCK_ADULT_CONTENT: String = StringDecoder.recoverString("ScKit-dbc7baf7e77334ea4b7d04a5f92ad9a0688ed803159a8d80b3d206ad93a9d301", "ScKit-c3f66b6c607582c5")
    val PREF_SAVE_LOGIN: String = StringDecoder.recoverString("ScKit-c3bb31bbb9011cd8ea75c5ee00077069", "ScKit-c3f66b6c607582c5")
    val LOGIN_PREF_PLAYLIST_NAME: String = StringDecoder.recoverString("ScKit-ae194888fb6c676b5d2f787a59fb2e6a", "ScKit-c3f66b6c607582c5")
    /**
     * LOGIN_PREF_USERNAME and LOGIN_PREF_PASSWORD are distinct keys; values saved under one are
     * not visible under the other.
     */
    val LOGIN_PREF_USERNAME: String = StringDecoder.recoverString("ScKit-c33e7c0863f3c7def1c39024e350a473", "ScKit-c3f66b6c607582c5")
    val LOGIN_PREF_PASSWORD: String = StringDecoder.recoverString("ScWkb-33a2p85r69661719j02615c50l207881", "ScKit-c3f66b6c607582c5")
    val LOGIN_PREF_PLAYLIST_ICON: String = StringDecoder.recoverString("ScKit-7f5562dce18fae4eca4524c30349e977", "ScKit-c3f66b6c607582c5")
    val LOGIN_PREF_UPGRADE_DATE: String = StringDecoder.recoverString("ScKit-4aa5ccffb60d2303f595794ac2d69f26", "ScKit-c3f66b6c607582c5")
    val LOGIN_PREF_OPENED_VIDEO: String = StringDecoder.recoverString("ScKit-422450496c97a530153f5c286ca454f3", "ScKit-c3f66b6c607582c5")
    /**
     * The LOGIN_PREF_OPENED_VIDEO_ID keys are separate entries, so each field of an opened item is
     * stored and read under its own key.
     */
    val LOGIN_PREF_OPENED_VIDEO_ID: String = StringDecoder.recoverString("ScKit-246808eac241496a5b5d8d906b16f63e", "ScKit-9676ca287ad6659d")
    val LOGIN_PREF_OPENED_VIDEO_ID_NAME: String = StringDecoder.recoverString("ScKit-8907bfe8298756a684b7a5a3d3f151a8", "ScKit-9676ca287ad6659d")
    val LOGIN_PREF_OPENED_VIDEO_ID_NUM: String = StringDecoder.recoverString("ScKit-59a1bcd28bf9b8d438a2b71f4fafeb35", "ScKit-9676ca287ad6659d")
    val LOGIN_PREF_OPENED_VIDEO_ID_EPG_CHANNEL_ID: String = StringDecoder.recoverString("ScKit-740b2d019b8dca2f39c17fedb1352b6c", "ScKit-9676ca287ad6659d")
    val LOGIN_PREF_OPENED_VIDEO_ID_CHANNEL_LOGO: String = StringDecoder.recoverString("ScKit-27dbc93a34d55435284322d1ea2a9d7e", "ScKit-9676ca287ad6659d")
    val LOGIN_PREF_OPENED_VIDEO_ID_CAT_ID: String = StringDecoder.recoverString("ScKit-72c390c3580987e45abca403b07860a3", "ScKit-9676ca287ad6659d")
    /**
     * Fixed key strings; renaming or reordering these declarations is safe, since none of them
     * reads another.
     */
    val LOGIN_PREF_EPG_SYNC_STOPPED: String = StringDecoder.recoverString("ScKit-e7ff7009f5c7a75ce5ea2f88a94af903", "ScKit-ea48624946d33b68")
    val LOGIN_PREF_SERVER_PORT: String = StringDecoder.recoverString("ScKit-7121bd43a50da81062085d458cb97993", "ScKit-ea48624946d33b68")
    val LOGIN_PREF_USER_ID: String = StringDecoder.recoverString("ScKit-4d72da32058c028764d0310d95680487", "ScKit-ea48624946d33b68")
    val LOGIN_PREF_EXP_DATE: String = StringDecoder.recoverString("ScKit-add0b6cae7cd5af68e70099fb71df1ff", "ScKit-ea48624946d33b68")
    val LOGIN_PREF_CRT_DATE: String = StringDecoder.recoverString("ScKit-aba53bbe126a4cc923d4b67c926413fa", "ScKit-ea48624946d33b68")
    val LOGIN_PREF_IS_TRIAL: String = StringDecoder.recoverString("ScKit-e0100a0e9fe312ecb53100644692be6b", "ScKit-ea48624946d33b68")
    val LOGIN_PREF_IS_IN: String = StringDecoder.recoverString("ScKit-fcc142cf9882431a441091a481728fa2", "ScKit-ea48624946d33b68")
    val LOGIN_PREF_ACTIVE_CONS: String = StringDecoder.recoverString("ScKit-13fd089e9bbe4e7e350e2fad30004651", "ScKit-74144657d53c58f5")
    val LOGIN_PREF_CREATE_AT: String = StringDecoder.recoverString("ScKit-d05fc508fa479da52e4dfdc0514315d4", "ScKit-74144657d53c58f5")
    val LOGIN_PREF_MAX_CONNECTIONS: String = StringDecoder.recoverString("ScKit-58c906f3266342684181ed803e90e15b", "ScKit-74144657d53c58f5")

    /**
     * Another group of independent key strings, each set once at initialization.
     */
    val LOGIN_PREF_SELECTED_PLAYER: String = StringDecoder.recoverString("ScKit-80e53106b7825d8dfc2b57f8cdd8632f", "ScKit-74144657d53c58f5")
    val LOGIN_PREF_SERVER_PROTOCOL: String = StringDecoder.recoverString("ScKit-c88316d2c0bd5c7ae917e8092f8cc153", "ScKit-74144657d53c58f5")
    val LOGIN_PREF_SERVER_HTTPS_PORT: String = StringDecoder.recoverString("ScKit-76c3b5c211d9c74e4697bb85d9fe5d8c", "ScKit-74144657d53c58f5")
    val LOGIN_PREF_SERVER_RTMP_PORT: String = StringDecoder.recoverString("ScKit-84c1d518fce291aa8d2504297ea16762", "ScKit-629839964307a6a9")
    val LOGIN_PREF_SERVER_TIME_ZONE: String = StringDecoder.recoverString("ScKit-1eca1f8352ba8f908f01cece41f6fd91", "ScKit-629839964307a6a9")

    /**
     * HTTP, HTTPS and RMTP are val strings fixed at startup; callers use them as returned.
     */
    val HTTP: String =
        StringDecoder.recoverString("ScKit-f3dc8604bebb0d1b25c38d7b6d656247", "ScKit-629839964307a6a9")
    val HTTPS: String =
        StringDecoder.recoverString("ScKit-fa9185d2fa5a47d8bf94e21e03034359", "ScKit-629839964307a6a9")
    val RMTP: String =
        StringDecoder.recoverString("ScKit-39a655753641e18e077e0d2d87c7bf9f", "ScKit-629839964307a6a9")

    /**
     * The TYPE_ strings are distinct values. LOGEGD_IN_USING and LOG_IN_USING_API below copy
     * TYPE_API, so it must stay declared above them.
     */
    val TYPE_M3U: String =
        StringDecoder.recoverString("ScKit-057900a4985ba9ba4a45b86e7e740bcd", "ScKit-629839964307a6a9")
    val TYPE_API: String = StringDecoder.recoverString("ScKit-2fe5fc5a8b9b0a12a576f4509998abc9", "ScKit-fb17fc200e019825")
    val TYPE_M3U_FILE: String = StringDecoder.recoverString("ScKit-7ffbff9d75a972380d1b7b03fa875ab7", "ScKit-fb17fc200e019825")
    val TYPE_M3U_URL: String = StringDecoder.recoverString("ScKit-3454aa9964eb6f6ae1a5e8d7f74c97f4", "ScKit-fb17fc200e019825")
    /**
     * Starts with the same string as TYPE_API. As a var, assigning another TYPE_ value changes it
     * for every later reader.
     */
    var LOGEGD_IN_USING = TYPE_API

    /**
     * A var initialized once from recoverString; later assignments replace that value for the rest
     * of the process.
     */
    var LOG_IN_USING_CODES: String =
        StringDecoder.recoverString("ScKit-744235499b3cf158ad6454644f3314ec", "ScKit-fb17fc200e019825")

    /**
     * Same starting value as LOGEGD_IN_USING, but a separate var, so changing one leaves the other
     * unchanged.
     */
    var LOG_IN_USING_API: String = TYPE_API

    //RecentlyAdded
    val LOGIN_PREF_RECENTLY_ADDED_LIMIT: String = StringDecoder.recoverString("ScKit-d864188dff09f5cd16949471481bc1291e03bbae02955a8bfac2d6574cde6c82", "ScKit-fb17fc200e019825")
    /**
     * Starts at 26 and may be reassigned. The key string above is only text and does not set or
     * update this number by itself.
     */
    var RecentlyAddedLimit: Int = 26

    /**
     * The ACTION_GET_ strings are fixed at initialization and do not depend on each other.
     */
    val ACTION_GET_VOD_CATEGORIES: String = StringDecoder.recoverString("ScKit-d1a7c4becfb4eaaff1f3e8279c22772b4590ccb8b3be80f7575053042dec8267", "ScKit-598a292334e35537")
    val ACTION_GET_VOD_STREAMS: String = StringDecoder.recoverString("ScKit-7950906c20494b021307ebe74960eff0", "ScKit-598a292334e35537")
    val ACTION_GET_VOD_INFO: String = StringDecoder.recoverString("ScKit-7cd092a1534f997ff2af6d453ca89c07", "ScKit-598a292334e35537")
    val ACTION_GET_SERIES_INFO: String = StringDecoder.recoverString("ScKit-84b285a5ae1f19f825445f7bc73137b8", "ScKit-598a292334e35537")
    /**
     * A val string like the others; comparisons against it must match exactly.
     */
    val DB_UPDATED_STATUS_FAILED: String = StringDecoder.recoverString("ScKit-a76a2b0ea910275a9621a2d1a71b355b", "ScKit-598a292334e35537")
    val ACTION_GET_SERIES_CATEGORIES: String = StringDecoder.recoverString("ScKit-1d82894639678e16d60e13a88f9f2f25b3bf97dcfc730a8985dc6e40735a8255", "ScKit-598a292334e35537")
    val ACTION_GET_SERIES_STREAMS: String = StringDecoder.recoverString("ScKit-8f83b52b456e1a0c64fef47fef69637b", "ScKit-809d969536a6abd9")
    val ACTION_GET_LIVE_CATEGORIES: String = StringDecoder.recoverString("ScKit-b5b14844bb234b02bba81d6e699911ede16b24f755ea6fce1dbe116072f852c1", "ScKit-809d969536a6abd9")
    val ACTION_GET_LIVE_STREAMS: String = StringDecoder.recoverString("ScKit-fbebf0e7f13b7f6cfb385447114bc9458b142b9cc8aedc4eab97cee1486ad435", "ScKit-809d969536a6abd9")

    /**
     * DOWNLOADED_STATUS and NOT_DOWNLOADED_STATUS are reused below by PASSWORD_SET, PASSWORD_UNSET
     * and DefaultEPGTimeShift. Changing either string therefore changes those fields too.
     */
    val DOWNLOADED_STATUS: String = StringDecoder.recoverString("ScKit-f790606035c547d84efdbaf4afd15012", "ScKit-809d969536a6abd9")
    val NOT_DOWNLOADED_STATUS: String = StringDecoder.recoverString("ScKit-182df90f55821e003d85a2911c3e7b54", "ScKit-809d969536a6abd9")
    val FAILED_STATUS: String = StringDecoder.recoverString("ScKit-d652018c16b3ec7128add43132eb15a4", "ScKit-8f431456e4f1bd88")
    val PROCESSING_STATUS: String = StringDecoder.recoverString("ScKit-939124744c9cbd1334072f14eeb66e65", "ScKit-8f431456e4f1bd88")

    /**
     * These lists are var, so a caller can swap in a whole new list. Code that kept a reference to
     * the old list keeps seeing the old contents.
     */
    var homeFragmentPosterList: ArrayList<RecentMoviesInfoModel> = ArrayList<RecentMoviesInfoModel>()
    var moviesFragmentPosterList: ArrayList<RecentMoviesInfoModel> = ArrayList<RecentMoviesInfoModel>()
    var seriesFragmentPosterList: ArrayList<RecentMoviesInfoModel> = ArrayList<RecentMoviesInfoModel>()


    /**
     * The reference is val and fixed for the process, but the contents are shared and mutable.
     * ArrayList keeps duplicates, so adding the same item twice leaves two entries.
     */
    val ContinueWatchingMoviesSeriesListFromFirebase: ArrayList<ContinueWatchingMoviesSeriesClass> =   ArrayList<ContinueWatchingMoviesSeriesClass>()
    /**
     * Same sharing rule: one list for the whole process, filled and cleared by whichever caller
     * touches it.
     */
    val seriesRecentList: ArrayList<FirebaseRecentSeriesEpisodesModel> =   ArrayList<FirebaseRecentSeriesEpisodesModel>()


    /** The system property tmdb.base.url, when set, points the TMDB requests at another server (runs and tests). */
    val TMDB_BASE_URL : String get() = System.getProperty("tmdb.base.url") ?:
        StringDecoder.recoverString("ScKit-6d485aad13dea79cfb4ff369a073f6eb66acc222a0874d62080d9278a24c516e", "ScKit-8f431456e4f1bd88")
    /**
     * Unlike TMDB_BASE_URL above, which checks tmdb.base.url on every read, these image base
     * strings and TMDB_API_KEY are fixed at initialization and ignore system properties.
     */
    val TMDB_IMAGE_BASE_URL_SMALL : String =
        StringDecoder.recoverString("ScKit-2db6779915682152870b6dd2a0eb0062af44c3dc06fba488c91edd54f58573b4874d2dc8971f40d295ef7c14b0b1dc1a", "ScKit-8f431456e4f1bd88")
    val TMDB_IMAGE_BASE_URL_LARGE : String =
        StringDecoder.recoverString("ScKit-088f394395ae4262336f85c170efd6fdb36095d51594f85ba1e18a8757f11ce514d727454728d43257730be58ad51e7c", "ScKit-c2fac0d35b154494")
    val TMDB_API_KEY : String =
        StringDecoder.recoverString("ScKit-9f6e77317c81077d6d938a7db249281d37eeda32703158e4a172a613a9e3824b2f815f224bb8c37280209ef1dbd25e03", "ScKit-c2fac0d35b154494")
    /**
     * Holds exactly the string of DOWNLOADED_STATUS, and PASSWORD_UNSET that of
     * NOT_DOWNLOADED_STATUS. A check against one pair therefore also matches the other pair.
     */
    val PASSWORD_SET: String = DOWNLOADED_STATUS
    val PASSWORD_UNSET: String = NOT_DOWNLOADED_STATUS
    /**
     * Preference keys for player values; each is fixed at initialization.
     */
    val LOGIN_PREF_INF_BUF: String =StringDecoder.recoverString("ScKit-a9b4cf1679004f4650b94f350d8ab2250019ffd8d38e538cebd70e034e9e78e1", "ScKit-c2fac0d35b154494")
    val LOGIN_PREF_SUB_FONT_SIZE: String = StringDecoder.recoverString("ScKit-993c760a16d098f59dba4af995f29f1019aa129ae93827629b983863a5625929", "ScKit-c2fac0d35b154494")
    val LOGIN_PREF_PLAYBACK_SPEED: String = StringDecoder.recoverString("ScKit-76d3e3f7ad31ff0d303ac49055383475275cc7d860f4a452c8bed30760ddd20f", "ScKit-c2fac0d35b154494")

    //SettingsPreference
    var DefaultSubtitleFontSize=StringDecoder.recoverString("ScKit-f52afd5c38054ef39642c23ae994076f", "ScKit-e504a180119a6959")
    /**
     * The Default values here are vars. They hold these starting values only until a caller
     * assigns them; nothing in this object loads saved settings into them.
     */
    var DefaultAutoClearCache=true
    var DefaultActiveSubtitles=true
    var DefaultParentalControlStatus=true
    var DefaultOPENSLES=true
    var DefaultOPENGL=true
    /**
     * String-typed default, set once at initialization and replaceable afterwards.
     */
    var DefaultTimeZone=StringDecoder.recoverString("ScKit-0856496a5182c0e7e22804ec2a99d5f3", "ScKit-e504a180119a6959")
    var defaultNetworkSpeed=true
    val LOGIN_PREF_BRIGTNESS: String = StringDecoder.recoverString("ScKit-b7d0e98f3bf0095d92b4faf5ca3433d3", "ScKit-e504a180119a6959")
    /**
     * A Float (the f suffix) starting at -1.0f, unlike the Boolean, Int and String defaults around
     * it.
     */
    var DefaultBrigthness= -1.0f
    /**
     * A val key string, fixed at initialization like the preference keys above.
     */
    val ASPECT_RATIO : String = StringDecoder.recoverString("ScKit-e1c76b052c48f03ec0ed3e20d20a0646", "ScKit-e504a180119a6959")

    /**
     * Fixed event type string; callers compare it as returned.
     */
    val EVENT_TYPE_MOVIE = StringDecoder.recoverString("ScKit-73f56eab353e693d6068da7a119db761", "ScKit-0af54c070b97c878")
    /**
     * Each playback key below is its own entry, so seek time, position, and audio, subtitle and
     * video track choices are stored separately.
     */
    val LOGIN_PREF_CURRENT_SEEK_TIME: String = StringDecoder.recoverString("ScKit-0a206d91679c404de09e78ce40c3fcda", "ScKit-0af54c070b97c878")
    val LOGIN_PREF_CURRENTLY_PLAYING_VIDEO: String = StringDecoder.recoverString("ScKit-6c3694eecd6edd927b1bc8063f29f3dfa52e996a99292853dfd8e8b88fb6fd0f", "ScKit-0af54c070b97c878")
    val LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_SEASON: String = StringDecoder.recoverString("ScKit-6c3694eecd6edd927b1bc8063f29f3df7e7d60587028067c7eaef4041e3293e2", "ScKit-0af54c070b97c878")
    val LOGIN_PREF_CURRENTLY_PLAYING_VIDEO_POSITION: String = StringDecoder.recoverString("ScKit-9d95970e9f798b9a9456d2c6610bffa113f8ca4afda49fcfbf83157a6693629e", "ScKit-9ee22af942e8c3b2")
    val LOGIN_PREF_CURRENT_AUDIO_TRACK: String = StringDecoder.recoverString("ScKit-324a38be17223610ea5ec2692e46b9bfc69048a0b04d830a4889066b0b4dd2b1", "ScKit-9ee22af942e8c3b2")
    val LOGIN_PREF_CURRENT_SUBTITLE_TRACK: String = StringDecoder.recoverString("ScKit-8ac712ec862024dc8dd4c24d0249e157bfcee5f417b5803403bd556669bb170b", "ScKit-9ee22af942e8c3b2")
    val LOGIN_PREF_CURRENT_VIDEO_TRACK: String = StringDecoder.recoverString("ScKit-5b05ce71cecc7adca516f37ff01b0324c69048a0b04d830a4889066b0b4dd2b1", "ScKit-9ee22af942e8c3b2")
    /**
     * A val string, fixed once at initialization.
     */
    val YOUTUBE_TRAILER : String = StringDecoder.recoverString("ScKit-ce3c3df967f1fb1ed468879a081dfd9f8091ebb19276702292baa51eff8c58ed", "ScKit-9ee22af942e8c3b2")



    //setting
    val DEFAULT_PACKAGE_NAME: String = StringDecoder.recoverString("ScKit-1761347f25d0b18816d2b0405a4aff09", "ScKit-d8321985d4b47c94")
    /**
     * DEFAULT_PACKAGE_NAME and DEFAULT_PACKAGE_NAME_NATIVE are two independent strings.
     */
    val DEFAULT_PACKAGE_NAME_NATIVE: String = StringDecoder.recoverString("ScKit-bd6074966e7b047332f4f0c8e3b60994", "ScKit-d8321985d4b47c94")


    /**
     * Key string for the selected language, separate from the DEFAULT_LANGUAGE value further
     * below.
     */
    val LOGIN_PREF_SELECTED_LANGUAGE: String = StringDecoder.recoverString("ScKit-37bc8a3cce795fc8f783cca76adc251377a4b3682d8546f026b0451e4eb22495", "ScKit-d8321985d4b47c94")

    /**
     * A shared val list; its contents change only when a caller adds or removes entries.
     */
    val adultCategoryIDList: ArrayList<AdultBlockContentModel> = ArrayList()

    /**
     * Each limit starts at 15 and is a separate var, so changing one leaves the other two as they
     * were.
     */
    var moviesLimit : Int = 15
    var seriesLimit : Int = 15
    var liveLimit   : Int = 15

    /**
     * These path segments are vars, so a caller can replace one at runtime. Later readers then get
     * the new segment, and earlier readers keep whatever they copied.
     */
    var PARENT_PATH_FAV: String = StringDecoder.recoverString("ScKit-ace63b95f0f50ae9f62db1be261ddde2", "ScKit-d8321985d4b47c94")
    var PARENT_PATH_RECENT: String = StringDecoder.recoverString("ScKit-ee292a51ba554b45359970e68af2f017", "ScKit-d17633ee03f86266")
    var CHILD_PATH_LIVE: String = StringDecoder.recoverString("ScKit-246633b5284d3c9aac1100dc69ecf2cf", "ScKit-d17633ee03f86266")
    var CHILD_PATH_MOVIES: String = StringDecoder.recoverString("ScKit-15fc7e75d68230e6d578f8e36a07242f", "ScKit-d17633ee03f86266")
    var CHILD_PATH_SERIES: String = StringDecoder.recoverString("ScKit-29e9617aef039c67173c2c43d59f262c", "ScKit-d17633ee03f86266")

    /**
     * Starts true and can be switched by any caller.
     */
    var useMD5forFirebaseEncryption = true
    /**
     * A String default, replaceable at runtime like the other Default vars.
     */
    var DefaultAllowedFormat=StringDecoder.recoverString("ScKit-0c3b25ef465aa18c6f80af3cdfea57e9", "ScKit-b3d434926625e23e")

    /**
     * A var, so the starting language string can be overwritten after startup.
     */
    var DEFAULT_LANGUAGE = StringDecoder.recoverString("ScKit-2725439e8abb2112974541f4c9765f29", "ScKit-3d16d8838fd1a87a")

    // Flag that is always true.
    val k12ee43cdsaceew32ljhlk1312c3c2DQff: Boolean = true

    //BILLING PANEL


    val LOGIN_PREF_BILLING_P: String = StringDecoder.recoverString("ScKit-cced3117aa152396fac123e501bde162", "ScKit-3d16d8838fd1a87a")
    /**
     * Billing preference keys: each is a distinct val string, so values saved under one are not
     * found under another.
     */
    val LOGIN_PREF_BILLING_P_EMAIL: String = StringDecoder.recoverString("ScKit-df840bccfb11a3b864ba31750e5d628dbf1401d2b094a39f41df40ebd3efe789", "ScKit-3d16d8838fd1a87a")
    val LOGIN_PREF_BILLING_P_PASS: String = StringDecoder.recoverString("ScKit-e7acbf6b03bffec014836d0ea16aa2d7cd9a026c1f982e3eae136c22b5c3119f", "ScKit-3d16d8838fd1a87a")
    val LOGIN_PREF_BILLING_P_ID: String = StringDecoder.recoverString("ScKit-421168a332da1f166257126e1ec660f4a7bedd2502f417ac272713d924a8cfbc", "ScKit-92c446da1cd30a02")
    val LOGIN_PREF_BILLING_P_IS_P: String = StringDecoder.recoverString("ScKit-421168a332da1f166257126e1ec660f4973fb3bf23326d181b92d39564d57f3d", "ScKit-92c446da1cd30a02")
    val LOGIN_PREF_BILLING_P_IS_DATE: String = StringDecoder.recoverString("ScKit-1a0b93ce136d5673e028be368afe31633fcca644ac87f455c03f57155ad2aff7", "ScKit-92c446da1cd30a02")
    val LOGIN_PREF_BILLING_P_IS_MAX_CONNECTION: String = StringDecoder.recoverString("ScKit-649aa920d0eaaa84612886ad849589808970ae6e498acb29bc87f28525e2209b", "ScKit-92c446da1cd30a02")








    /**
     * Shared favourites lists whose val references never change; only their contents are added or
     * removed.
     */
    val liveFavouritesList: ArrayList<LiveStreamsDBModel> =  ArrayList<LiveStreamsDBModel>()
    val seriesFavouritesList: ArrayList<SeriesDBModel> =  ArrayList<SeriesDBModel>()
    /**
     * Its element type is LiveStreamsDBModel, the same as liveFavouritesList, not SeriesDBModel.
     */
    val movieFavouritesList: ArrayList<LiveStreamsDBModel> =  ArrayList<LiveStreamsDBModel>()
    /**
     * A HashMap keyed by String: storing under an existing key replaces the earlier value, and
     * iteration order is not defined. Being a var, the whole map can also be replaced.
     */
    var xmlEPG: HashMap<String, XMLTVProgrammePojo> =  HashMap<String, XMLTVProgrammePojo>()

    /**
     * Row-visibility and click flags; each starts at the value shown and is changed only by
     * callers.
     */
    var liveFavoritesRowShowing = false
    var movieFavoritesRowShowing = false
    var seriesFavoritesRowShowing = false
    var viewDetailClicked = false
    /**
     * Starts true, unlike the false flags just above it.
     */
    var notPlayedFromContinueWatching = true


    //SettingsPreference defaults
    var defaultPicInPic=true
    /**
     * A String default, set at initialization and replaceable later.
     */
    var DefaultAutoPlayEpisodeTime=StringDecoder.recoverString("ScKit-49174f49a5c2ed455709328e52a1fda3", "ScKit-b3d434926625e23e")

    var DefaultTimeFormat=StringDecoder.recoverString("ScKit-630d0db32039fb2d0df21fe54a69af98", "ScKit-b3d434926625e23e")
    var DefaultUserAgent=StringDecoder.recoverString("ScKit-b7c85395972e0c2fcf45ee46414a3d77", "ScKit-fc753685d822c470")
    var DefaultDecoder=StringDecoder.recoverString("ScKit-3c74db8e03df4f22465a3fd140a379e7da111bf1eab40f9deca94b8ccfdd51a0", "ScKit-fc753685d822c470")
    /**
     * An Int default of 20, typed Int unlike the String defaults around it.
     */
    var DefaultBufferSize=20
    var DefaultParentalPin=StringDecoder.recoverString("ScKit-4f865c5b0a37eb3c6138d2ee1f160e2f", "ScKit-fc753685d822c470")


    /**
     * SETTING_PREF_ keys pair with the Default values above by name only; nothing here links a key
     * to its default.
     */
    val SETTING_PREF_PIC_IN_PIC: String = StringDecoder.recoverString("ScKit-e9bb6b875ba58bc32f91d24fa44b77be", "ScKit-fc753685d822c470")
    val SETTING_PREF_AUTOPLAY_EPISODE: String = StringDecoder.recoverString("ScKit-cbf09bd1b1194a8727d7870cbc88a20836438076b04257f9cb463a69d354366b", "ScKit-7493aec8c7405a50")
    val SETTING_PREF_AUTOPLAY_EPISODE_SECONDS: String = StringDecoder.recoverString("ScKit-909e0d2f83159736d57784f072a3a9cc36438076b04257f9cb463a69d354366b", "ScKit-7493aec8c7405a50")
    val SETTING_PREF_AUTO_CLEAR_CACHE: String = StringDecoder.recoverString("ScKit-13ce9c08100746a9f7d69160ac473ea136438076b04257f9cb463a69d354366b", "ScKit-7493aec8c7405a50")
    val SETTING_PREF_ACTIVE_SUBTITLES: String = StringDecoder.recoverString("ScKit-a30a1aa1a10981c6157cbaf39ebdaf76", "ScKit-7493aec8c7405a50")
    val SETTING_PREF_PARENTAL_STATUS: String = StringDecoder.recoverString("ScKit-543affe0f319acdfe9f5872379a028fe", "ScKit-f31b61d836dd3850")
    val SETTING_PREF_PARENTAL_PIN: String = StringDecoder.recoverString("ScKit-fb487016738c0687e3f162cefcaa3e89", "ScKit-f31b61d836dd3850")
    val SETTING_PREF_NETWORK_SPEED: String = StringDecoder.recoverString("ScKit-1981f10234085fbc43c60f78737a2167", "ScKit-f31b61d836dd3850")
    val SETTING_PREF_OPENSLES: String = StringDecoder.recoverString("ScKit-1a39e220ccc2840512ce54ca50def0c2", "ScKit-f31b61d836dd3850")
    /**
     * Further setting keys, each fixed once at initialization.
     */
    val SETTING_PREF_OPENGL: String = StringDecoder.recoverString("ScKit-c1acf25d8ed37baf7724129446a68154", "ScKit-a61d178bc6204875")
    val SETTING_PREF_ALLOWED_FORMAT: String = StringDecoder.recoverString("ScKit-bd732efe60e51c1748b565dd5d26dd1d", "ScKit-a61d178bc6204875")
    val SETTING_PREF_TIME_FORMAT: String = StringDecoder.recoverString("ScKit-39799bfbcbf26efe0d01891046005590", "ScKit-a61d178bc6204875")
    val SETTING_PREF_USER_AGENT: String = StringDecoder.recoverString("ScKit-c1670e24857a3d910d3013e46a28a1e5", "ScKit-a61d178bc6204875")
    val SETTING_PREF_DECODER: String = StringDecoder.recoverString("ScKit-3aaa9bb60dfa3bdfff773d7089e148cb", "ScKit-4ad4d14d654de850")
    val SETTING_PREF_BUFFER_SIZE: String = StringDecoder.recoverString("ScKit-fde28b8f09a1e01ede6d6dd52e5654a6", "ScKit-4ad4d14d654de850")

    /**
     * Process-wide lists of ContinueWatchingMoviesSeriesClass; callers fill and clear them
     * directly.
     */
    val movieRecentList: ArrayList<ContinueWatchingMoviesSeriesClass> =   ArrayList<ContinueWatchingMoviesSeriesClass>()
    /**
     * The same list instance is passed by callers as the continueWatchingList argument of
     * mapObjectSnapshot2ForFirebaseSeries, where the loader adds to it in place.
     */
    val continueWatchingSeriesListFromFirebase: ArrayList<ContinueWatchingMoviesSeriesClass> =   ArrayList<ContinueWatchingMoviesSeriesClass>()

    /**
     * The two EPG source type strings are distinct, fixed values.
     */
    val EPG_SOURCE_TYPE_CUSTOM = StringDecoder.recoverString("ScKit-ea54fde919e8f138049765d27356d578", "ScKit-4ad4d14d654de850")
    val EPG_SOURCE_TYPE_PANEL = StringDecoder.recoverString("ScKit-be1972b44ed0292c6c36948b7d9d2480", "ScKit-8f80d0871bd7e1c6")

    val LOGIN_PREF_AUTOMATION_EPG_DAYS: String = StringDecoder.recoverString("ScKit-e2b677761dd4892172ff57f223a2575a703bc60fe20e75bb8ac58d6c67b1dcad", "ScKit-8f80d0871bd7e1c6")
    /**
     * An Int default of 1, replaceable at runtime.
     */
    var DefaultAutoUpdateEPGTime=1
    val LOGIN_PREF_SELECTED_EPG_SHIFT: String = StringDecoder.recoverString("ScKit-26bc8d179080e0ee8516f6194a77726bfec1862a62f8bc94bc5e07d630354ff9", "ScKit-8f80d0871bd7e1c6")
    /**
     * Takes NOT_DOWNLOADED_STATUS's string through PASSWORD_UNSET, a chain of two copies, so both
     * of those must stay declared above it.
     */
    var DefaultEPGTimeShift=PASSWORD_UNSET

    /**
     * A fixed key string, separate from SETTING_PREF_NETWORK_SPEED.
     */
    val LOGIN_PREF_NETWORK_SPEED: String = StringDecoder.recoverString("ScKit-ae3d2eb973ead035daae794cf53c671bd13781300dfcfbe04503dea6feb9cced", "ScKit-f8502f9f9e2e6d5a")

    /**
     * The home screen's recently watched series (series id to its episodes, each episode's fields,
     * the series' last update time and status): the episodes go to recentList and
     * seriesRecentList, each series' last watched episode to continueWatchingSeriesListFromFirebase.
     */
    @Suppress("UNCHECKED_CAST")
    fun mapObjectSnapshot2ForFirebaseSeries(
        seriesRecentlyWatchedData: MutableMap<String, Any?>,
        recentList: ArrayList<FirebaseRecentSeriesEpisodesModel>,
        homeFragment: com.bravovik.smarterspro.fragment.HomeFragment,
        seriesTimestamps: MutableMap<String, Any>,
        seriesStatuses: MutableMap<String, Any>,
        continueWatchingList: ArrayList<ContinueWatchingMoviesSeriesClass>
    ) {
        // Each map is copied shallowly into a new LinkedHashMap that keeps the source's iteration
        // order, so the loader cannot add or remove entries in the caller's maps. The nested
        // generic cast is unchecked: every nested value must already be a LinkedHashMap, or a
        // ClassCastException comes later inside loadRecentlyWatchedSeries. recentList and
        // continueWatchingList are passed without copying, so additions land in the caller's
        // lists.
        com.bravovik.smarterspro.fragment.loadRecentlyWatchedSeries(
            LinkedHashMap(seriesRecentlyWatchedData) as LinkedHashMap<String, LinkedHashMap<String, LinkedHashMap<String, Any>>>,
            recentList,
            homeFragment,
            LinkedHashMap(seriesTimestamps),
            LinkedHashMap(seriesStatuses),
            continueWatchingList
        )
    }

}
