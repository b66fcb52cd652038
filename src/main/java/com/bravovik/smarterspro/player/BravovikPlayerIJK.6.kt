package com.bravovik.smarterspro.player

import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.util.Locale

class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {

    private var binding: BravovikPlayerIjkVodSeriesBinding? = null

    /**
     * Calls through binding are null-aware, so events arriving while binding is null change
     * nothing.
     */
    private val mMovieListener: BravovikPlayerIJKCore.MovieListener =
        BravovikPlayerIJKCore.MovieListener { _, what, _ ->
            when (what) {
                // The overlay is hidden when the first frame renders or buffering ends, and shown
                // while buffering is in progress.
                IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    binding?.mBufferLoadLayout?.visibility = View.GONE
                }
                IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    binding?.mBufferLoadLayout?.visibility = View.VISIBLE
                }
                IMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    binding?.mBufferLoadLayout?.visibility = View.GONE
                }
            }
            true
        }

    private fun onClickListner() {

        binding?.ivPlay?.setOnClickListener(this)
        binding?.ivPause?.setOnClickListener(this)
        binding?.llBackClick?.setOnClickListener(this)
        binding?.ivBack?.setOnClickListener(this)
        binding?.hpSeekbar?.setOnClickListener(this)
        binding?.llAudioSubtitleSettingsClick?.setOnClickListener(this)
        binding?.ivAudioSubtitleTrack?.setOnClickListener(this)
        binding?.llEpisodes?.setOnClickListener(this)
        binding?.llCrop?.setOnClickListener(this)
        binding?.llPlaybackSpeed?.setOnClickListener(this)
        binding?.llNextEpisode?.setOnClickListener(this)
        binding?.ivBackEpisodes?.setOnClickListener(this)
        binding?.ivBackSettings?.setOnClickListener(this)
        binding?.llHpLockClick?.setOnClickListener(this)
        binding?.ivUnlockButton?.setOnClickListener(this)
        binding?.ivHpPlayFromBeginning?.setOnClickListener(this)

        // The movie listener is only attached on API 26 and above. On older versions these events
        // do not toggle the buffering overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            binding?.mVideoView?.setMovieListener(mMovieListener)

    }

    override fun onTrafficSpeedMeasure(speedInBytesPerSecond: Double) {
        // The measurement callback may arrive off the main thread. parseSpeed also recolours the
        // icon, so it runs here on the UI thread along with the text update.
        runOnUiThread {
            val speed = parseSpeed(speedInBytesPerSecond, false)
            // Visibility is only set when it changes, so repeated measurements leave
            // already-visible views untouched.
            if (binding?.ivNetworkSpeed?.visibility != View.VISIBLE) {
                binding?.ivNetworkSpeed?.visibility = View.VISIBLE
            }
            if (binding?.tvNetworkSpeed?.visibility != View.VISIBLE) {
                binding?.tvNetworkSpeed?.visibility = View.VISIBLE
            }
            binding?.tvNetworkSpeed?.text = speed
        }
    }

    private fun parseSpeed(bytesPerSecond: Double, inBits: Boolean): String {

        // Binary steps of 1024. For example, 512 B/s stays below KB and is shown unscaled with a
        // red icon. 1536 B/s is shown as 1536 / 1024 = 1.5 with a yellow icon. 2,097,152 B/s is
        // shown as 2.0 with a green icon.
        val KB: Long = 1024
        val MB = 1 * KB * KB
        val GB = MB * KB

        var value = bytesPerSecond
        // Bits are bytes times 8, so the same thresholds are then applied to the bit count.
        if (inBits) {
            value *= 8
        }

        val suffix = StringDecoder.decode(
            "ScKit-372e07351238aa482c3e8215ae9daf63",
            "ScKit-1b74720dd46cb3a3"
        )
        val bitsUnit = StringDecoder.decode(
            "ScKit-6f8c019d9707e7e130e7409c8fe8c095",
            "ScKit-b76f1e722fb6b7bb"
        )
        val bytesUnit = StringDecoder.decode(
            "ScKit-c1f857e575f40f690dd68f32d6aeb8c1",
            "ScKit-b76f1e722fb6b7bb"
        )
        val unit = if (!inBits) bytesUnit else bitsUnit

        // The magnitude picks both the scale of the text and the signal colour of the icon
        return if (value < KB) {
            // A failure to look up or apply the colour is ignored. The icon keeps its previous
            // tint and the speed text is still returned.
            try {
                binding?.ivNetworkSpeed?.setColorFilter(
                    ResourcesCompat.getColor(resources, R.color.signal_red, null),
                    PorterDuff.Mode.SRC_IN
                )
            } catch (_: Exception) {
            }
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(
                    "ScKit-e3f6032fa9febdcdde4f7eff02902405",
                    "ScKit-b76f1e722fb6b7bb"
                ) + unit + suffix,
                value
            )
        } else if (value < MB) {
            try {
                binding?.ivNetworkSpeed?.setColorFilter(
                    ResourcesCompat.getColor(resources, R.color.signal_yellow, null),
                    PorterDuff.Mode.SRC_IN
                )
            } catch (_: Exception) {
            }
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(
                    "ScKit-44db8aba34ff2b12755377d4b3870f5f",
                    "ScKit-b76f1e722fb6b7bb"
                ) + unit + suffix,
                value / KB
            )
        } else if (value < GB) {
            try {
                binding?.ivNetworkSpeed?.setColorFilter(
                    ResourcesCompat.getColor(resources, R.color.signal_green, null),
                    PorterDuff.Mode.SRC_IN
                )
            } catch (_: Exception) {
            }
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(
                    "ScKit-785f45b179e0022c6bd4959b23ebe38c",
                    "ScKit-b76f1e722fb6b7bb"
                ) + unit + suffix,
                value / MB
            )
        } else {
            try {
                binding?.ivNetworkSpeed?.setColorFilter(
                    ResourcesCompat.getColor(resources, R.color.signal_green, null),
                    PorterDuff.Mode.SRC_IN
                )
            } catch (_: Exception) {
            }
            String.format(
                Locale.getDefault(),
                StringDecoder.decode(
                    "ScKit-61ed768e8634e5aea0009aab940b0df7",
                    "ScKit-b76f1e722fb6b7bb"
                ) + unit + suffix,
                value / GB
            )
        }
    }

}
