package com.bravovik.smarterspro.player

import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Process
import android.view.View
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.callback.GetEpisdoeDetailsCallback
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import com.bravovik.smarterspro.model.LiveStreamsDBModel
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.utils.TrafficSpeedMeasure

/**
 * Player screen for VOD and series playback. It also handles picture-in-picture with its own play,
 * pause, rewind and forward controls, and can show network speed.
 */
class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {
    private var binding: BravovikPlayerIjkVodSeriesBinding? = null
    private var context: Context? = null
    /**
     * Starts at -1, so onResume treats the first stream id it reads from the intent, including the
     * default 0, as a new stream.
     */
    private var openedStreamId = -1
    private var type: String = ""
    private var onCreate = true
    private var showNetworkConnectionSpeedInPlayerScreen = false
    private var externalPlayerSelected = false
    private var liveListDetailAvailableChannels: java.util.ArrayList<LiveStreamsDBModel>? = null
    private var liveListDetailAvailableSeries: List<GetEpisdoeDetailsCallback>? = null
    private var mPictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null
    private var picture_in_pic = false
    private val ACTION_MEDIA_CONTROL: String
    private val EXTRA_CONTROL_TYPE: String
    private val REQUEST_PLAY: Int
    private val REQUEST_PAUSE: Int
    private val CONTROL_TYPE_PLAY: Int
    private val CONTROL_TYPE_PAUSE: Int
    private val CONTROL_TYPE_REWIND: Int
    private val CONTROL_TYPE_FORWARD: Int

    private var pipEnabledFromSettings = false
    private var ispipEnabled = false
    private var mReceiver: BroadcastReceiver? = null
    private var trafficSpeedMeasure: TrafficSpeedMeasure? = null

    /**
     * Entering PiP hides subtitles and registers a receiver for the PiP window's controls. Leaving
     * PiP unregisters it and shows subtitles again. Any exception is swallowed, which ends the
     * rest of the branch.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, configuration: Configuration) {
        try {
            // This two-argument overload only exists from API 26.
            if (Build.VERSION.SDK_INT >= 26) {
                super.onPictureInPictureModeChanged(isInPictureInPictureMode, configuration)
            }
            if (isInPictureInPictureMode) {
                if (binding != null && binding!!.mVideoView != null) {
                    val textView = if (binding != null && binding!!.mVideoView != null) binding!!.mVideoView.subtitleDisplay else null
                    if (textView != null) {
                        if (binding != null && binding!!.mVideoView != null) {
                            binding!!.mVideoView.showOrHideSubtitles = StringDecryptor.decrypt("ScKit-f70c28c3c6771b58a05ac349cf1a1b18", "ScKit-e5dded924dfa8faf")
                        }
                        if (binding != null && binding!!.mVideoView != null) {
                            val subTitleView = binding!!.mVideoView.subtitleDisplay
                            if (subTitleView != null) {
                                subTitleView.visibility = View.GONE
                            }
                        }
                    }
                }
                // Handles the play, pause, rewind and forward actions of the picture-in-picture window
                mReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        if (ACTION_MEDIA_CONTROL != intent.action) {
                            return
                        }
                        // A broadcast without the extra reads as 0.
                        val controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0)
                        if (controlType == CONTROL_TYPE_PLAY) {
                            if (binding != null) {
                                binding!!.mVideoView.start()
                            }
                            // The PiP button flips to pause after play, and to play after pause,
                            // so it always offers the opposite of the current state.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                updatePictureInPictureActions(
                                    R.drawable.player_pause,
                                    StringDecryptor.decrypt("ScKit-cbb2e24201ab9b4329e0709d68f1d19c", "ScKit-1b6a68a52e1eb758"),
                                    CONTROL_TYPE_PAUSE,
                                    REQUEST_PAUSE
                                )
                            }
                        } else if (controlType == CONTROL_TYPE_PAUSE) {
                            if (binding != null) {
                                binding!!.mVideoView.pause()
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                updatePictureInPictureActions(
                                    R.drawable.hp_play,
                                    StringDecryptor.decrypt("ScKit-5ed6eee6eeada62c3aaf65034cd0885a", "ScKit-8fe78f45517a8f0f"),
                                    CONTROL_TYPE_PLAY,
                                    REQUEST_PLAY
                                )
                            }
                        } else if (controlType == CONTROL_TYPE_REWIND) {
                            // Rewinds 10 s and clamps at the start. At 7,000 ms, 7,000 - 10,000 =
                            // -3,000, so it seeks to 0. At 25,000 ms it seeks to 15,000.
                            if (binding?.mVideoView?.currentPosition!! - 10 * 1000 <= 0) {
                                if (binding != null && binding!!.mVideoView != null) {
                                    binding!!.mVideoView.seekTo(0)
                                }
                            } else {
                                if (binding != null && binding!!.mVideoView != null) {
                                    binding!!.mVideoView.seekTo(binding!!.mVideoView.currentPosition!! - 10 * 1000)
                                }
                            }
                        } else if (controlType == CONTROL_TYPE_FORWARD) {
                            if (binding != null && binding!!.mVideoView != null) {
                                // Forwards 10 s. For example, 25,000 ms seeks to 35,000 ms.
                                binding!!.mVideoView.seekTo(binding!!.mVideoView.currentPosition!! + 10 * 1000)
                            }
                        }
                    }
                }
                // Registered only while in PiP. onReceive still checks the action, so other
                // intents are ignored.
                registerReceiver(mReceiver, IntentFilter(ACTION_MEDIA_CONTROL))
            } else {
                // Undoes the registration made on entry. If this throws, the outer catch skips the
                // subtitle restore below.
                unregisterReceiver(mReceiver)
                ispipEnabled = false
                mReceiver = null
                if (binding != null && binding!!.mVideoView != null) {
                    val textView = if (binding != null && binding!!.mVideoView != null) binding!!.mVideoView.subtitleDisplay else null
                    if (textView != null) {
                        if (binding != null && binding!!.mVideoView != null) {
                            binding!!.mVideoView.showOrHideSubtitles = StringDecryptor.decrypt("ScKit-bd82080a76d3a119706c166f0abd786a", "ScKit-e5dded924dfa8faf")
                        }
                        if (binding != null && binding!!.mVideoView != null) {
                            val subTitleView = binding!!.mVideoView.subtitleDisplay
                            if (subTitleView != null) {
                                subTitleView.visibility = View.VISIBLE
                            }
                        }
                        if (binding != null && binding!!.mVideoView != null) {
                            // Returns to the full-screen player layout after leaving the PiP
                            // window.
                            binding!!.mVideoView.hideSystemUi()
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Each resume restarts the speed listener, logs analytics, and checks PiP permission again. It
     * also replays if the intent asks for a different stream.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (showNetworkConnectionSpeedInPlayerScreen) {
                if (trafficSpeedMeasure != null) {
                    trafficSpeedMeasure!!.registerListener(this)
                }
            }
        } catch (e: Exception) {
        }


        try {
            Common.logFirebaseAnalytics(
                StringDecryptor.decrypt("ScKit-c590aa86df7fb3c16c299e8c848aa7783f009154c0ff8558a74223d99a33999d", "ScKit-e5dded924dfa8faf"),
                StringDecryptor.decrypt("ScKit-be591d9408ded1623e836ba8af0677ea1f89b832e56534cacc2c5ec1c5bf16e5", "ScKit-e5dded924dfa8faf")
            )
        } catch (e: Exception) {
        }
        if (context != null) {
            // The stored PiP preference is read again on every resume. Actual PiP use also needs
            // the system feature and app-op check below.
            picture_in_pic = Common.getPicInPic(context!!)
            if (picture_in_pic) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mPictureInPictureParamsBuilder = PictureInPictureParams.Builder()
                    try {
                        // Without this system feature the app-op is never queried, so
                        // pipEnabledFromSettings stays as it was.
                        if (packageManager.hasSystemFeature(StringDecryptor.decrypt("ScKit-13fb07de6f683f2b4c63939e26eb9acb19b3aab5ed17343a193620828f8e2070199794834087b29cabf20b2b3d845912", "ScKit-e5dded924dfa8faf"))) {
                            val appOpsManager = context!!.getSystemService(StringDecryptor.decrypt("ScKit-451e07861e6a33520f1e386d5b852e01", "ScKit-e5dded924dfa8faf")) as AppOpsManager
                            // From Android Q, unsafeCheckOpNoThrow takes the place of the
                            // deprecated checkOpNoThrow. Both return a mode and do not throw on
                            // denial.
                            val mode: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                appOpsManager.unsafeCheckOpNoThrow(
                                    StringDecryptor.decrypt("ScKit-2cda322ec04a314c99c23efba79279dad298f57f4529eed1ae11b8c908eb8ae8", "ScKit-e5dded924dfa8faf"),
                                    Process.myUid(),
                                    context!!.packageName
                                )
                            } else {
                                appOpsManager.checkOpNoThrow(
                                    StringDecryptor.decrypt("ScKit-2cda322ec04a314c99c23efba79279dad298f57f4529eed1ae11b8c908eb8ae8", "ScKit-e5dded924dfa8faf"),
                                    Process.myUid(), context!!.packageName
                                )
                            }
                            // Only MODE_ALLOWED turns PiP on. IGNORED, ERRORED and DEFAULT leave
                            // the flag unchanged.
                            if (mode == AppOpsManager.MODE_ALLOWED) {
                                pipEnabledFromSettings = true
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
        if (type == StringDecryptor.decrypt("ScKit-dd3cee14437aac26c97788c9d567ea61", "ScKit-1a3bafe63c22345a")) {
            val intent = intent
            if (intent != null && intent.getBooleanExtra(
                    StringDecryptor.decrypt("ScKit-07287fe8157a38c18c375951e9fe815ba6fcf7abcda158337d59ce5d554e106e", "ScKit-1a3bafe63c22345a"),
                    false
                )
            ) {
                // Resets the flag and stores the intent back with setIntent, so later resumes do
                // not handle the same request again.
                intent.putExtra(
                    StringDecryptor.decrypt("ScKit-07287fe8157a38c18c375951e9fe815ba6fcf7abcda158337d59ce5d554e106e", "ScKit-1a3bafe63c22345a"),
                    false
                )
                setIntent(intent)
                // Playback restarts only when the requested id differs from the one already open.
                // A missing id reads as 0.
                if (getIntent().getIntExtra(
                        StringDecryptor.decrypt("ScKit-89371ee156d376b7c873bd619b218a6f1a73c904e20803546f626de4c3bddb07", "ScKit-1a3bafe63c22345a"),
                        0
                    ) != openedStreamId
                ) {
                    // Series playback takes its episode list from Common.episodeList.
                    liveListDetailAvailableSeries = Common.episodeList
                    playingFromOnCreate()
                }
            }
        } else if (type == StringDecryptor.decrypt("ScKit-08dff828567061f97014320dbe1dd95e", "ScKit-1a3bafe63c22345a")) {
            val intent = intent
            if (intent != null && intent.getBooleanExtra(
                    StringDecryptor.decrypt("ScKit-07287fe8157a38c18c375951e9fe815ba6fcf7abcda158337d59ce5d554e106e", "ScKit-1a3bafe63c22345a"),
                    false
                )
            ) {
                intent.putExtra(
                    StringDecryptor.decrypt("ScKit-07287fe8157a38c18c375951e9fe815ba6fcf7abcda158337d59ce5d554e106e", "ScKit-1a3bafe63c22345a"),
                    false
                )
                setIntent(intent)
                if (getIntent().getIntExtra(
                        StringDecryptor.decrypt("ScKit-89371ee156d376b7c873bd619b218a6f1a73c904e20803546f626de4c3bddb07", "ScKit-1a3bafe63c22345a"),
                        0
                    ) != openedStreamId
                ) {
                    // This branch takes its list from Common.vodList.
                    liveListDetailAvailableChannels = Common.vodList
                    playingFromOnCreate()
                }
            }
        }
        if (binding != null && binding!!.mVideoView != null) {
            binding!!.mVideoView.hideSystemUi()
            // onCreate is cleared only when an external player is selected and the view is
            // present.
            if (externalPlayerSelected) {
                onCreate = false
            }
        }
    }

    /**
     * Pauses first, and only if the player is prepared and playing, then releases the player and
     * finishes. When PiP is in use, finishAndRemoveTask also removes the task from recents.
     */
    override fun onStop() {
        super.onStop()
        try {
            if (binding != null && binding!!.mVideoView != null) {
                // If playerIsPrepared or isPlaying is null, the !! throws and the catch skips the
                // pause.
                if (binding != null && binding!!.mVideoView.playerIsPrepared!!) {
                    if (binding != null && binding!!.mVideoView.isPlaying!!) {
                        binding!!.mVideoView.pause()
                    }
                }
            }
        } catch (e: Exception) {
        }
        try {
            releasePlayerAndFinishActivity()
            if (pipEnabledFromSettings && picture_in_pic) {
                finishAndRemoveTask()
            }
        } catch (e: Exception) {
        }
    }

    override fun onTrafficSpeedMeasure(rxSpeedMbps: Double, txSpeedMbps: Double) {
        try {
            if (showNetworkConnectionSpeedInPlayerScreen) {
                // runOnUiThread makes the view update run on the main thread, whatever thread
                // delivers the callback. Only txSpeedMbps is passed on.
                runOnUiThread(IjkSpeedRunnable(this, txSpeedMbps))
            }
        } catch (e: Exception) {
        }
    }

    override fun onUserLeaveHint() {
        // Going Home or to another app enters PiP only if both the preference and the permission
        // allow it, and the window is not already in PiP.
        if (pipEnabledFromSettings && picture_in_pic) {
            if (!isInPictureInPictureMode) {
                try {
                    minimize()
                    // Set only after minimize() returns normally. If it throws, the flag stays
                    // false.
                    ispipEnabled = true
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The full-screen layout is applied again from the current configuration each time the
        // window regains focus.
        if (hasFocus) {
            val newConfig = resources.configuration
            adjustFullScreen(newConfig)
        }
    }

}
