package com.bravovik.smarterspro.player

import android.app.PictureInPictureParams
import android.os.Build
import android.util.Rational
import android.view.View
import com.bravovik.smarterspro.activity.BaseActivity
import com.bravovik.smarterspro.databinding.BravovikPlayerIjkVodSeriesBinding
import com.bravovik.smarterspro.interfaces.ITrafficSpeedListener

class BravovikPlayerIJK : BaseActivity(), View.OnClickListener, ITrafficSpeedListener {
    private var binding: BravovikPlayerIjkVodSeriesBinding? = null
    private var mPictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null

    /*Minimize Player*/
    fun minimize() {
        // Without a video view there is no size to base the window on.
        if (null == binding?.mVideoView) return
        autoHideAfterFewSeconds(0)
        // When either render dimension is zero, the view's own size gives the ratio, e.g. 1920 by
        // 1080 becomes 16/9.
        val rational = if (binding?.mVideoView?.renderViewWidth() != 0 && binding?.mVideoView?.renderViewHeight() != 0) Rational(
            binding?.mVideoView?.renderViewWidth()!!,
            binding?.mVideoView?.renderViewHeight()!!
        ) else Rational(binding?.mVideoView?.width!!, binding?.mVideoView?.height!!)
        // PictureInPictureParams exists only from API 26; below that, nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                mPictureInPictureParamsBuilder!!.setAspectRatio(rational).build()
                enterPictureInPictureMode(mPictureInPictureParamsBuilder!!.build())
            } catch (exception: Exception) {
                // enterPictureInPictureMode rejects aspect ratios outside the platform's allowed
                // range, so a failure retries once with the view's own size. A second failure is
                // not caught.
                val rational1 = Rational(binding?.mVideoView?.width!!, binding?.mVideoView?.height!!)
                mPictureInPictureParamsBuilder!!.setAspectRatio(rational1).build()
                enterPictureInPictureMode(mPictureInPictureParamsBuilder!!.build())
            }
        }
    }

    fun noChannelFound(message: String?) {
        hideHeaderFooter()
        binding?.appVideoStatus?.visibility = View.VISIBLE
        binding?.appVideoStatusText?.text = message
    }
}
