package com.bravovik.smarterspro.player

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import android.view.View
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.binder.TableLayoutBinder
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.preference.IjkListPreference
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.utils.SurfaceRenderView
import java.io.File

/**
 * Player screen for the IJK-based video view. It builds a stream address from the saved login
 * preferences and the intent extras, then hands it to mVideoView according to the stream type.
 */
class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {

    private var binding: BravovikPlayerIjkVodSeriesBinding? = null
    private var m3uVideoURL: String? = null
    private var openedStreamId = -1
    private var openedStreamDuration = 0
    private var mFilePath1 = ""
    private var video_num = 0
    private var videoTitle = ""
    private var type = ""
    private var allowedFormat: String? = null
    private var mFilePath: String? = null
    private lateinit var fileFormatType: String
    private var loginPreferencesSharedPref: SharedPreferences? = null
    private var liveListDetailAvailableChannels_Temp: ArrayList<LiveStreamsDBModel>? = null
    private var liveListDetailAvailableChannels: ArrayList<LiveStreamsDBModel>? = null
    private var autoPlayEnabled = true
    private var liveListRecording: ArrayList<File>? = null
    private var liveListDetailAvailableSeries: List<GetEpisdoeDetailsCallback>? = null
    private var epgChannelID: String? = null
    private var context: Context? = null
    private var dfo_path = ""
    private var dfo_FilePath = ""
    private var devicemFilePath = ""
    private var currentAPPType: String? = null
    /**
     * Nothing is read or played unless autoPlayEnabled is set. The order is: server prefs, scheme
     * prefix, intent extras, base path per type, then a second dispatch per type that starts
     * playback. A non-empty dfo_path overrides both dispatches.
     */
    private fun playingFromOnCreate() {
        if (autoPlayEnabled) {
            val loginUser: String? =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_USERNAME, "")
            val loginPass: String? =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_PASSWORD, "")
            //based on allowed formats
            allowedFormat = Common.getStreamFormat(context!!)
            var base_url: String? =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_URL, "")
            var base_port = ""
            val login_protocol =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_PROTOCOL, "")
            val httpsPort =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_HTTPS_PORT, "")
            val httpPort =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_PORT, "")
            val rtmpPort =
                loginPreferencesSharedPref?.getString(AppConst.LOGIN_PREF_SERVER_RTMP_PORT, "")

            // When no protocol is stored, base_port stays empty and base_url keeps whatever it
            // had. The built paths then carry a bare ':' before the first slash.
            if (login_protocol != null) {
                // s starts as the first decoded prefix. The final else branch reuses it, so any
                // protocol other than the three named ones gets this prefix and the plain http
                // port.
                var s = StringDecoder.decode(
                    "ScKit-43f5402978d4950915297b2d28a57453",
                    "ScKit-ce40a984426620ac"
                )
                if (login_protocol == AppConst.HTTP) {
                    // toString() on a null preference value gives the text "null", not an empty
                    // string. That text would then go into the address as the port.
                    base_port = httpPort.toString()
                    if (base_url != null) {
                        // The prefix is added only when missing, so a stored URL that already
                        // carries it is not doubled.
                        if (!base_url.startsWith(s)) {
                            base_url = s + base_url
                        }
                    }
                } else if (login_protocol == AppConst.HTTPS) {
                    base_port = httpsPort.toString()
                    s = StringDecoder.decode(
                        "ScKit-efa2cdff59b1d29cad121e79d585a4d2",
                        "ScKit-6872090d89cb7127"
                    )
                    if (base_url != null) {
                        if (!base_url.startsWith(s)) {
                            base_url = s + base_url
                        }
                    }
                } else if (login_protocol == AppConst.RMTP) {
                    base_port = rtmpPort.toString()
                    if (base_url != null) {
                        s = StringDecoder.decode(
                            "ScKit-2b55f15569c600af4f981635e227587a",
                            "ScKit-6872090d89cb7127"
                        )
                        if (!base_url.startsWith(s)) {
                            base_url = s + base_url
                        }
                    }
                } else {
                    base_port = httpPort.toString()
                    if (base_url != null) {
                        // For an unrecognised protocol, either of the two decoded prefixes counts
                        // as already present. Only a URL with neither prefix gets s prepended.
                        if (!base_url.startsWith(s) && !base_url.startsWith(
                                StringDecoder.decode(
                                    "ScKit-efa2cdff59b1d29cad121e79d585a4d2",
                                    "ScKit-6872090d89cb7127"
                                )
                            )
                        ) {
                            base_url = s + base_url
                        }
                    }
                }
            }

            //Getting extra from intent
            val iNF_video_num = StringDecoder.decode(
                "ScKit-ec16a817718ceaa822668d8b26ca1a14",
                "ScKit-c44ac10292029297"
            )
            val iNF_m3uVideo_URL = StringDecoder.decode(
                "ScKit-f9a92c8f91e375509ad629c885561f41",
                "ScKit-c44ac10292029297"
            )
            // fileName and folder stay empty unless their extras are present. They are only used
            // in the vod path.
            var fileName = ""
            var folder = ""
            // Each extra is read only when present, so every field keeps its earlier value or
            // default otherwise. openedStreamId then stays -1 and openedStreamDuration stays 0.
            if (intent != null) {
                if (intent.hasExtra(
                        StringDecoder.decode(
                            "ScKit-ad7d453d4f4642a47c2127211cee0482",
                            "ScKit-c44ac10292029297"
                        )
                    )
                ) {
                    videoTitle = intent.getStringExtra(
                        StringDecoder.decode(
                            "ScKit-ad7d453d4f4642a47c2127211cee0482",
                            "ScKit-c44ac10292029297"
                        )
                    )!!
                }
                if (intent.hasExtra(
                        StringDecoder.decode(
                            "ScKit-ae638c3ade730a9d6d598b936b9fd76623711e9b56eadb71b10ed083ec98e38e",
                            "ScKit-a5b575955e937eff"
                        )
                    )
                ) {
                    openedStreamId = Common.parseIntZero(
                        intent.getStringExtra(
                            StringDecoder.decode(
                                "ScKit-ae638c3ade730a9d6d598b936b9fd76623711e9b56eadb71b10ed083ec98e38e",
                                "ScKit-a5b575955e937eff"
                            )
                        )!!
                    )
                }
                if (intent.hasExtra(
                        StringDecoder.decode(
                            "ScKit-148cc1ae678a136263713dae1eb9b80a070ede3b94395d5666651e5f1451240d",
                            "ScKit-a5b575955e937eff"
                        )
                    )
                ) {
                    // The duration is read as an Int with 0 as the default.
                    openedStreamDuration = intent.getIntExtra(
                        StringDecoder.decode(
                            "ScKit-148cc1ae678a136263713dae1eb9b80a070ede3b94395d5666651e5f1451240d",
                            "ScKit-a5b575955e937eff"
                        ), 0
                    )
                }
                if (intent.hasExtra(iNF_m3uVideo_URL)) {
                    m3uVideoURL =
                        intent.getStringExtra(iNF_m3uVideo_URL)
                }
                if (intent.hasExtra(iNF_video_num)) {
                    video_num = intent.getIntExtra(iNF_video_num, 0)
                }
                if (intent.hasExtra(
                        StringDecoder.decode(
                            "ScKit-cc634a6846b3be69ef7f8977522d97e3a1f9e0b80de9531a1b92da27dbdbda71",
                            "ScKit-05eb301e71967ed2"
                        )
                    )
                ) {
                    folder =
                        intent.getStringExtra(
                            StringDecoder.decode(
                                "ScKit-cc634a6846b3be69ef7f8977522d97e3a1f9e0b80de9531a1b92da27dbdbda71",
                                "ScKit-05eb301e71967ed2"
                            )
                        )!!
                }
                if (intent.hasExtra(
                        StringDecoder.decode(
                            "ScKit-335599a2af7e73be6a8b7edae997bd7119f5074d178d1f0688d33255b2956ea9",
                            "ScKit-a15ecc6965693dcf"
                        )
                    )
                ) {
                    fileName =
                        intent.getStringExtra(
                            StringDecoder.decode(
                                "ScKit-335599a2af7e73be6a8b7edae997bd7119f5074d178d1f0688d33255b2956ea9",
                                "ScKit-a15ecc6965693dcf"
                            )
                        )!!
                }
                if (intent.hasExtra(
                        StringDecoder.decode(
                            "ScKit-37c87246f54bd0c511be9c99fa34659cfcbf3b6ffac2e710bf245bc1c2c15a4a",
                            "ScKit-656c5bff52fe5f6f"
                        )
                    )
                ) {
                    // fileFormatType is lateinit and is assigned only here. The local-file
                    // branches that pass it to setFileFormatType need this extra to be present. A
                    // present but null value falls back to the decoded default.
                    fileFormatType = intent.getStringExtra(
                        StringDecoder.decode(
                            "ScKit-37c87246f54bd0c511be9c99fa34659cfcbf3b6ffac2e710bf245bc1c2c15a4a",
                            "ScKit-656c5bff52fe5f6f"
                        )
                    ) ?: StringDecoder.decode(
                        "ScKit-a4de79db504fa6de62f51ae386cd5aa5",
                        "ScKit-656c5bff52fe5f6f"
                    )
                }
            }

            //setting initial title
            binding?.tvEpisodeName?.text = videoTitle
            val recording = StringDecoder.decode(
                "ScKit-5c08a8cb9c52f8301923cc8239e37eb0",
                "ScKit-5f787a9c6b44841c"
            )
            val live = StringDecoder.decode(
                "ScKit-10dad8a42af1070dbef80b91b9eed8fc",
                "ScKit-5f787a9c6b44841c"
            )
            val vod = StringDecoder.decode(
                "ScKit-ffa7b97137107fb0eef2aeb39d8ae91c",
                "ScKit-b1173270430f58df"
            )

            val iNF_filePath = StringDecoder.decode(
                "ScKit-aa996f9993b275941ffb20c005e57510",
                "ScKit-b4b94bfb07f4b9f3"
            )

            // A non-empty dfo_path takes priority. No server path is built, the type is fixed to a
            // decoded constant, and playback later goes through the dfo branch at the bottom.
            if (dfo_path != "") {
                dfo_FilePath = dfo_path
                Common.setType(
                    StringDecoder.decode(
                        "ScKit-b0f1c65ba5644dadab2aad5ca72f29ba",
                        "ScKit-b1173270430f58df"
                    ), context!!
                )
            } else {
                // Stream format for the two types whose URL is built from the stream id
                if (type == vod || type == live) {
                    // Only the third recognised format replaces this default. The first two
                    // recognised values, and any other or empty value, all end with the default.
                    var finalFormat =
                        StringDecoder.decode(
                            "ScKit-81d73c7174b19aecd48e111b47d8f6c1",
                            "ScKit-faf079061c4ef7f8"
                        )
                    if (!allowedFormat.isNullOrEmpty() && allowedFormat == StringDecoder.decode(
                            "ScKit-690c9b615d9bc6e1adbc2fd03294045c",
                            "ScKit-faf079061c4ef7f8"
                        )
                    ) {
                        // keeps the default format
                    } else if (!allowedFormat.isNullOrEmpty() && allowedFormat == StringDecoder.decode(
                            "ScKit-cb51ce86d9931269cf709e97ac7af2cc",
                            "ScKit-ea1bb9eabfaa9366"
                        )
                    ) {
                        // keeps the default format
                    } else if (!allowedFormat.isNullOrEmpty() && allowedFormat == StringDecoder.decode(
                            "ScKit-0944932a41690b129a00e8678bb2ad9c",
                            "ScKit-ea1bb9eabfaa9366"
                        )
                    ) {
                        finalFormat =
                            StringDecoder.decode("ScKit-b9fa48134c25f10106c2ee56e896ee0f", "ScKit-b4b94bfb07f4b9f3")
                    }
                    // For vod and live, the stored setting is always replaced here. Later uses of
                    // allowedFormat therefore see finalFormat, not the raw preference value.
                    allowedFormat = finalFormat
                }

                // The type is recorded before any path is built, so it is set even for types that
                // build no URL.
                Common.setType(type, context!!)

                when (type) {
                    live -> {
                        // video_num is re-read here with the same key and default as above. It
                        // only changes anything if the extra is present.
                        if (intent.hasExtra(iNF_video_num)) video_num =
                            intent.getIntExtra(iNF_video_num, 0)
                        // Example: base_url "srv", base_port "80", loginUser "u" and loginPass "p"
                        // give "srv:80/u/p/". Null values are concatenated as the text "null".
                        mFilePath1 = if (allowedFormat == "") {
                            base_url + ":" + base_port + "/" + loginUser + "/" + loginPass + "/"
                        } else {
                            base_url + ":" + base_port +
                                    StringDecoder.decode(
                                        "ScKit-3abbe0768e040d59e8d916f16d8b8d3a",
                                        "ScKit-5ca34f0384eae3ff"
                                    ) + loginUser + "/" + loginPass + "/"
                        }
                    }
                    vod -> {
                        if (intent.hasExtra(iNF_video_num)) video_num =
                            intent.getIntExtra(iNF_video_num, 0)
                        // The vod path appends fileName and folder after the credentials. With
                        // both extras absent it ends in "/u/p///".
                        mFilePath1 = base_url + ":" + base_port + StringDecoder.decode(
                            "ScKit-6a941489d17f315d4e20446883aa9bbd",
                            "ScKit-d00f5fe55a53936f"
                        ) + loginUser + "/" + loginPass + "/" + fileName + "/" + folder + "/"
                    }
                    StringDecoder.decode(
                        "ScKit-8303d3e4a6fd85fbfe93b1f1773940b2",
                        "ScKit-700dcfbdeb55a70d"
                    ) -> {
                        // Local types only keep the file path in devicemFilePath. mFilePath1 stays
                        // empty for them.
                        if (intent.hasExtra(iNF_filePath)) devicemFilePath =
                            intent.getStringExtra(iNF_filePath)!!
                    }
                    recording -> {
                        // The recording path is taken from the extra unchanged. It is also exempt
                        // from formatting below.
                        if (intent.hasExtra(iNF_filePath)) mFilePath1 =
                            intent.getStringExtra(iNF_filePath)!!
                    }
                    StringDecoder.decode(
                        "ScKit-86fe17656157b80e21a1adc03eba68db",
                        "ScKit-4146f2c983ca8892"
                    ) -> {
                        if (intent.hasExtra(iNF_filePath)) devicemFilePath =
                            intent.getStringExtra(iNF_filePath)!!
                    }
                    StringDecoder.decode(
                        "ScKit-697b8738539d49f5d33c660b16c29a87",
                        "ScKit-90243a3c713f59eb"
                    ) -> {
                        mFilePath1 = base_url + ":" + base_port + StringDecoder.decode(
                            "ScKit-77b87aca1e9013bde6b3ad4f807abb66",
                            "ScKit-90243a3c713f59eb"
                        ) + loginUser + "/" + loginPass + "/"
                    }
                    StringDecoder.decode(
                        "ScKit-19c8f8386ce3aefd721620c842f6c972",
                        "ScKit-5ca34f0384eae3ff"
                    ) -> {
                        if (intent.hasExtra(iNF_m3uVideo_URL)) {
                            m3uVideoURL =
                                intent.getStringExtra(iNF_m3uVideo_URL)
                        }
                        mFilePath1 = base_url + ":" + base_port + StringDecoder.decode(
                            "ScKit-40840a534764308bf40abde3a77a6331",
                            "ScKit-8470e29cc8766b0c"
                        ) + loginUser + "/" + loginPass + "/"
                    }
                    StringDecoder.decode(
                        "ScKit-1dcbb36a84bf93f00028788d130150b3",
                        "ScKit-e24ca18dd98728fe"
                    ) -> {
                        if (intent.hasExtra(iNF_m3uVideo_URL)) m3uVideoURL =
                            intent.getStringExtra(iNF_m3uVideo_URL)
                    }
                }
            }

            // Recordings use the raw path; every other type passes through getFormattedUrl. Types
            // that never set mFilePath1 pass an empty string.
            mFilePath = if (type.equals(recording, ignoreCase = true)) mFilePath1
            else Common.getFormattedUrl(mFilePath1)

            // Both lists start empty. The main list is then replaced by whatever getVodList
            // returns, which may be null; that case is checked before use.
            liveListDetailAvailableChannels_Temp = ArrayList()
            liveListDetailAvailableChannels = ArrayList()
            liveListDetailAvailableChannels = Common.getVodList()

            // The second dispatch runs only when no dfo_path was given. It uses the same type
            // string as the path-building dispatch above.
            if (dfo_path == "") {
                when (type) {
                    vod -> {
                        if (binding?.mVideoView != null) {
                            binding?.tvSeekRight?.text = StringDecoder.decode(
                                "ScKit-e1c810dd787ff20f95a9f5c924bf1bdf",
                                "ScKit-0dc3e1f328d749c9"
                            )
                            binding?.tvSeekLeft?.text = StringDecoder.decode(
                                "ScKit-74247c417961ec16d4cbe74908272643",
                                "ScKit-4e713a160ca32d4d"
                            )
                            // The previous playback is released before each new setVideoPath, in
                            // every branch that plays.
                            release(false, false, false)
                            binding?.tvEpisodeName?.text = videoTitle
                            // The final address is the base path, then the stream id, then the
                            // format. For example, "srv:80/u/p/" + 123 + format gives
                            // "srv:80/u/p/123" followed by the format. Without the id extra the id
                            // part is "-1".
                            val mURL =
                                Uri.parse(mFilePath + openedStreamId + allowedFormat).toString()
                            // The stream URL carries the login credentials, so it stays out of the log
                            Log.e(
                                StringDecoder.decode(
                                    "ScKit-f51653180cebd79a6e280789e94b82fd",
                                    "ScKit-8fc1ef295c73349e"
                                ), StringDecoder.decode(
                                    "ScKit-57f0ab8a979a82c6f9c100e53d1801aa",
                                    "ScKit-8fc1ef295c73349e"
                                )
                            )
                            binding?.mVideoView?.setVideoPath(
                                mURL,
                                true,
                                videoTitle,
                                0,
                                0,
                                "",
                                null,
                                0,
                                0,
                                currentAPPType, StringDecoder.decode(
                                    "ScKit-9dc241010afeb92814b0a6eab103b008",
                                    "ScKit-472e7ec8a4a0e369"
                                )
                            )
                            if (binding?.mVideoView != null) {
                                // Retry count and retrying flag are reset before each start, so a
                                // new stream begins with zero retries.
                                binding?.mVideoView?.setRetryCount(0)
                                binding?.mVideoView?.setRetrying(false)
                                binding?.mVideoView?.start()
                            }
                        } else noChannelFound(
                            StringDecoder.decode(
                                "ScKit-c69f1b76a0f6aace6300c88d151d4a9624a427db8a47dbf9ce7bfea78a56b84d",
                                "ScKit-82e04431dc861027"
                            )
                        )
                    }
                    live -> {

                        binding?.tvSeekLeft?.visibility = View.GONE
                        binding?.tvSeekRight?.visibility = View.GONE
                        release(false, false, false)
                        binding?.tvEpisodeName?.text = videoTitle
                        val mURL =
                            Uri.parse(mFilePath + openedStreamId + allowedFormat).toString()
                        // The stream URL carries the login credentials, so it stays out of the log
                        Log.e(
                            StringDecoder.decode(
                                "ScKit-1fb8064f300d6280db340a6656193ca4",
                                "ScKit-112b6836ff68fc47"
                            ), StringDecoder.decode(
                                "ScKit-f171e7803764ce40a8acec90dd4e4233",
                                "ScKit-112b6836ff68fc47"
                            )
                        )
                        binding?.mVideoView?.setVideoPath(
                            mURL,
                            true,
                            videoTitle,
                            0,
                            0,
                            "",
                            null,
                            0,
                            0,
                            currentAPPType, StringDecoder.decode(
                                "ScKit-477004e00e7225d7bcacfc152be7a049",
                                "ScKit-af63e67973db5ec4"
                            )
                        )
                        // Only the live path hands the EPG channel id to the view. It is set after
                        // setVideoPath and before start.
                        binding?.mVideoView?.currentEpgChannelID = epgChannelID
                        if (binding?.mVideoView != null) {
                            binding?.mVideoView?.setRetryCount(0)
                            binding?.mVideoView?.setRetrying(false)
                            binding?.mVideoView?.start()
                        }

                    }
                    StringDecoder.decode(
                        "ScKit-d9f74119e21981431fb6346ce4247d22",
                        "ScKit-39f1d9fb9c878000"
                    ) -> {

                        binding?.llEpisodes?.visibility = View.INVISIBLE
                        binding?.llNextEpisode?.visibility = View.INVISIBLE

                        try {
                            val pathRegex = Regex(
                                StringDecoder.decode(
                                    "ScKit-cf3df65a5e7092d816774e05eab8c351ee0bcb2716701809db1360930f879010",
                                    "ScKit-9bd7bace13b87212"
                                )
                            )

                            // Playback runs only when the path does not match the pattern. A
                            // matching path plays nothing and shows no message.
                            if (!pathRegex.matches(devicemFilePath)) {
                                VideoInfo.myObj.currentWindowIndex = video_num
                                // The title is the text before the first marker, then cut after
                                // the first occurrence of a second marker. If the first marker is
                                // missing, indexOf gives -1, substring throws, and the catch below
                                // leaves playback unstarted.
                                var filePath = devicemFilePath.substring(
                                    0,
                                    devicemFilePath.indexOf(
                                        StringDecoder.decode(
                                            "ScKit-a511a277947d2a56dce1297977e86e48",
                                            "ScKit-ca2d297d5af7a8e3"
                                        )
                                    )
                                )
                                // If the second marker is absent, indexOf gives -1 and adding 1
                                // makes it 0, so the whole cut string is kept. If the marker sits
                                // at index 4, the title starts at index 5.
                                filePath = filePath.substring(
                                    filePath.indexOf(
                                        StringDecoder.decode(
                                            "ScKit-db9905ccf085475541374951423c3528",
                                            "ScKit-ece9786316855c33"
                                        )
                                    ) + 1
                                )
                                binding?.tvEpisodeName?.text = filePath
                                val mEncryptionPass: String = StringDecoder.decode(
                                    "ScKit-3021f6f095d6e25e847927b1ff51d1fa",
                                    "ScKit-b05c19101abd496c"
                                )
                                release(false, false, false)
                                // The format type is set before setVideoPath so the view has it
                                // when the path is opened.
                                binding?.mVideoView?.setFileFormatType(fileFormatType)
                                // Local files pass the decoded pass value in the last argument,
                                // where network streams pass their own decoded constant.
                                binding?.mVideoView?.setVideoPath(
                                    devicemFilePath,
                                    true,
                                    filePath,
                                    0,
                                    0,
                                    "",
                                    null,
                                    0,
                                    0,
                                    currentAPPType,
                                    mEncryptionPass
                                )
                                if (binding?.mVideoView != null) {
                                    binding?.mVideoView?.setRetryCount(0)
                                    binding?.mVideoView?.setRetrying(false)
                                    binding?.mVideoView?.start()
                                }
                            }
                        } catch (e: Exception) {
                        }

                    }
                    StringDecoder.decode(
                        "ScKit-ec60ece27dda96f0d82550519c287029",
                        "ScKit-bcdbf7ab221ff430"
                    ) -> {

                        binding?.llEpisodes?.visibility = View.INVISIBLE
                        binding?.llNextEpisode?.visibility = View.INVISIBLE

                        try {
                            val pathRegex = Regex(
                                StringDecoder.decode(
                                    "ScKit-cf3df65a5e7092d816774e05eab8c351ee0bcb2716701809db1360930f879010",
                                    "ScKit-9bd7bace13b87212"
                                )
                            )

                            if (!pathRegex.matches(devicemFilePath)) {
                                // Same title cutting and start sequence as the other local type.
                                // The same pattern, markers and pass value are used here.
                                VideoInfo.myObj.currentWindowIndex = video_num
                                var filePath = devicemFilePath.substring(
                                    0,
                                    devicemFilePath.indexOf(
                                        StringDecoder.decode(
                                            "ScKit-a511a277947d2a56dce1297977e86e48",
                                            "ScKit-ca2d297d5af7a8e3"
                                        )
                                    )
                                )
                                filePath = filePath.substring(
                                    filePath.indexOf(
                                        StringDecoder.decode(
                                            "ScKit-db9905ccf085475541374951423c3528",
                                            "ScKit-ece9786316855c33"
                                        )
                                    ) + 1
                                )
                                binding?.tvEpisodeName?.text = filePath
                                val mEncryptionPass: String = StringDecoder.decode(
                                    "ScKit-3021f6f095d6e25e847927b1ff51d1fa",
                                    "ScKit-b05c19101abd496c"
                                )
                                release(false, false, false)
                                binding?.mVideoView?.setFileFormatType(fileFormatType)
                                binding?.mVideoView?.setVideoPath(
                                    devicemFilePath,
                                    true,
                                    filePath,
                                    0,
                                    0,
                                    "",
                                    null,
                                    0,
                                    0,
                                    currentAPPType,
                                    mEncryptionPass
                                )
                                if (binding?.mVideoView != null) {
                                    binding?.mVideoView?.setRetryCount(0)
                                    binding?.mVideoView?.setRetrying(false)
                                    binding?.mVideoView?.start()
                                }
                            }

                        } catch (e: Exception) {
                        }

                    }
                    recording -> {
                        liveListRecording = ArrayList()

                        if (liveListRecording?.size == 0) {
                            noChannelFound(StringDecoder.decode(
                                "ScKit-46232b81aa801c6649cd289bbdeaa31888c1a91b4920758d3f6bca202d3fed4b",
                                "ScKit-bcdbf7ab221ff430"
                            ))
                        }
                    }
                    StringDecoder.decode(
                        "ScKit-e6749ffa03690ba9ea081c4dbc62e4f9",
                        "ScKit-acd6897cd2a4daf2"
                    ) -> {
                        binding?.llEpisodes?.visibility = View.INVISIBLE
                        binding?.llNextEpisode?.visibility = View.INVISIBLE

                        // A null or empty list shows the not-found message. Otherwise playback
                        // starts from openedStreamId, which is -1 when its extra was absent.
                        if (liveListDetailAvailableChannels == null || liveListDetailAvailableChannels?.size == 0) {
                            noChannelFound(StringDecoder.decode(
                                "ScKit-3d3dd612f2408b65b4588698e5cc16b9",
                                "ScKit-0101c8086144b5e9"
                            ))
                        } else {
                            playFirstTimeMovies(liveListDetailAvailableChannels!!, openedStreamId)
                        }
                    }
                    StringDecoder.decode(
                        "ScKit-abf90e02604c9f5c52d616df45271606",
                        "ScKit-0101c8086144b5e9"
                    ) -> {
                        if (binding?.mVideoView != null) {
                            binding?.tvSeekRight?.text = StringDecoder.decode(
                                "ScKit-7660fc1136b419cc0d0e48d77cb1c65a",
                                "ScKit-8b175499cdfdc122"
                            )
                            binding?.tvSeekLeft?.text = StringDecoder.decode(
                                "ScKit-28a52614b30ca58010a5c3ba8ea9da78",
                                "ScKit-fc9d66115b69137c"
                            )
                            release(false, false, false)
                            binding?.tvEpisodeName?.text = videoTitle
                            // This type plays m3uVideoURL directly, with no server path or
                            // credentials. It is null when the extra was absent.
                            binding?.mVideoView?.setVideoPath(
                                m3uVideoURL,
                                true,
                                videoTitle,
                                0,
                                0,
                                "",
                                null,
                                0,
                                0,
                                currentAPPType, StringDecoder.decode(
                                    "ScKit-524c5f414eeef7ad324c464dc422aa19",
                                    "ScKit-cbe165c913d1798d"
                                )
                            )
                            if (binding?.mVideoView != null) {
                                binding?.mVideoView?.setRetryCount(0)
                                binding?.mVideoView?.setRetrying(false)
                                binding?.mVideoView?.start()
                            }
                        } else noChannelFound(
                            StringDecoder.decode(
                                "ScKit-f48a60198d0a4236af86cfd4795865c195042ba472ec91b96508eae27c91757a218f3cdf8a6ca1352e768c1c1b39c1be",
                                "ScKit-0d8b1413e9527ae5"
                            )
                        )
                    }
                    StringDecoder.decode(
                        "ScKit-97947b9c162cb8508d3de0827da7cfc0",
                        "ScKit-206823d7e3002710"
                    ) -> {
                        // A null or empty series list shows the not-found message. Otherwise
                        // playFirstTimeSeries starts from openedStreamId.
                        if (liveListDetailAvailableSeries == null || liveListDetailAvailableSeries!!.isEmpty()) {
                            noChannelFound(
                                StringDecoder.decode(
                                    "ScKit-bf0d116921885738d929ae6fb9ae1991",
                                    "ScKit-b5360bb37c9be9ac"
                                )
                            )
                        } else {
                            playFirstTimeSeries(liveListDetailAvailableSeries!!, openedStreamId)
                        }
                    }
                }
            } else {

                binding?.llEpisodes?.visibility = View.INVISIBLE
                binding?.llNextEpisode?.visibility = View.INVISIBLE

                try {
                    dfo_FilePath = dfo_path
                    VideoInfo.myObj.currentWindowIndex = video_num
                    // The title is the text after the first marker. If the marker is missing,
                    // indexOf gives -1, so the substring starts at 0 and the whole path is shown.
                    val filePath = dfo_FilePath.substring(
                        dfo_FilePath.indexOf(
                            StringDecoder.decode(
                                "ScKit-ee9404afab2afd3db9bbbff1f37f98bf",
                                "ScKit-e787de3c02b735c3"
                            )
                        ) + 1
                    )
                    val mEncryptionPass: String = StringDecoder.decode(
                        "ScKit-5f38adfd814759634796b04a7e359654",
                        "ScKit-c4f41ad0ebd3357d"
                    )
                    binding?.tvEpisodeName?.text = filePath
                    release(false, false, false)
                    // The dfo path is played as given, with the file name as the title. It is also
                    // passed with the decoded pass value.
                    binding?.mVideoView?.setVideoPath(
                        dfo_FilePath,
                        true,
                        filePath,
                        0,
                        0,
                        "",
                        null,
                        0,
                        0,
                        currentAPPType,
                        mEncryptionPass
                    )
                    if (binding?.mVideoView != null) {
                        binding?.mVideoView?.setRetryCount(0)
                        binding?.mVideoView?.setRetrying(false)
                        binding?.mVideoView?.start()
                    }
                } catch (e: Exception) {
                }
            }

        } else {
            // Playback is not allowed: hide the player and show the status message instead
            binding?.mVideoView?.visibility = View.GONE
            binding?.appVideoStatus?.visibility = View.VISIBLE
            // The status text is three decoded pieces joined in this order.
            binding?.appVideoStatusText?.text =
                Common.ukde(TableLayoutBinder.aW5nIGl() + TableLayoutBinder.mu()) +
                        Common.ukde(IjkListPreference.pZGV() + IjkListPreference.mv()) +
                        Common.ukde(SurfaceRenderView.bCBhdXR() + IjkListPreference.mw())
        }
    }
}
