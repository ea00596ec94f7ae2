/*
 * Shows a full-screen camera preview through a CameraView bound to this activity. onCreate
 * inflates the binding, attaches a click listener to the card view and a camera listener, lets the
 * window draw behind the system bars and adds a bottom margin for the navigation bar. onResume
 * opens the camera when CAMERA permission is held and otherwise asks for it, with
 * permissionRequested limiting that to one request.
 */
package com.dranoren.digitalsignaturemaker.cardscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.receiver.ActivityHolder
import com.otaliastudios.cameraview.CameraView
import app.listeners2.ScopedIndexHolder
import app.listeners2.SwitchClickListener
import app.binding.CameraCardBinding

class CardScannerActivity : ActivityHolder() {
    lateinit var binding: CameraCardBinding
    /**
     * Same view as binding.cameraView; onResume opens the camera through this field.
     */
    lateinit var cameraView: CameraView
    /**
     * Set when the dialog is launched, so the resume that follows the dialog doesn't ask again,
     * even after a denial.
     */
    private var permissionRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CameraCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        cameraView = binding.cameraView

        binding.cardView.setOnClickListener(SwitchClickListener(this, 9))

        binding.cameraView.setLifecycleOwner(this)
        // onResume asks for the camera itself, once; the view would ask again on every resume.
        binding.cameraView.setRequestPermissions(false)
        binding.cameraView.addCameraListener(ScopedIndexHolder(this, 2))
        // Together with the translucent status flag below, content can draw under the system bars,
        // which is why the root gets a bottom margin.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        val layoutParams = binding.rootLayout.layoutParams as RelativeLayout.LayoutParams
        // getIdentifier returns 0 when the resource is absent, and the margin is then 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        // Only the bottom margin is set, to the navigation bar height, so the layout stays above
        // that bar.
        layoutParams.setMargins(0, 0, 0, statusBarHeight)
    }

    override fun onResume() {
        super.onResume()
        // The camera opens only once permission is granted. Otherwise, CAMERA is requested once per
        // activity instance; both branches request it with request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            val cameraView = cameraView
            cameraView.open()
        } else if (!permissionRequested) {
            permissionRequested = true
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
