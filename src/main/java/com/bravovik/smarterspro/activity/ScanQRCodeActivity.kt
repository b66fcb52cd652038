/*
 * Hosts a ZXing barcode scanner view behind a back button. onCreate inflates the layout and wires
 * the click, then builds a CaptureManager from the intent and saved state and starts decoding.
 * Pause, resume, save and destroy are each forwarded to that same manager, so the scanner follows
 * the activity's lifecycle.
 */
package com.bravovik.smarterspro.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.journeyapps.barcodescanner.CaptureManager
import com.bravovik.smarterspro.databinding.ActivityScanQrCodeBinding

class ScanQRCodeActivity : BaseActivity(), View.OnClickListener {
    private var binding: ActivityScanQrCodeBinding? = null
    private var capture: CaptureManager? = null

    private fun setOnClickListner() {
        try {
            binding!!.ivBack.setOnClickListener(this)
        } catch (_: Exception) {
        }
    }

    override fun onClick(view: View?) {
        // Views are matched by id, so this runs only for the back icon.
        if (view?.id == binding?.ivBack?.id) {
            try {
                onBackPressedDispatcher.onBackPressed()
            } catch (_: Exception) {
            }
        }
    }

    @SuppressLint("ResourceType")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityScanQrCodeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setOnClickListner()
        capture = CaptureManager(this, binding!!.zxingBarcodeScanner)
        // This must run before decode() so the scan settings from the launching intent and the
        // restored bundle apply.
        capture!!.initializeFromIntent(intent, bundle)
        capture!!.decode()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        capture?.onPause()
    }

    override fun onResume() {
        super.onResume()
        capture?.onResume()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        capture?.onSaveInstanceState(bundle)
    }
}
