/*
 * UI and device helpers built on the application's main activity and context. They inflate views,
 * hide the keyboard, run code on the main thread, open URLs and list cameras.
 */
package com.syrino.android.app.managers

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType
import com.syrino.android.contexts.MBApplication

object AppUtil {
    @JvmStatic
    fun getInflater(): LayoutInflater = LayoutInflater.from(MBApplication.mainActivity)

    @JvmStatic
    fun hideKeyboard() {
        val activity = MBApplication.mainActivity
        // Falls back to the decor view when nothing has focus, so there is still a view to take a
        // window token from.
        val view = activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        // Runs inline when already on the main thread, so the runnable finishes before this
        // returns. Otherwise it queues the runnable on a new Handler bound to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run()
        else Handler(Looper.getMainLooper()).post(runnable)
    }

    @JvmStatic
    fun launchBrowser(url: String?) {
        // A null or empty URL is ignored and no activity is started.
        if (url.isNullOrEmpty()) return
        MBApplication.mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun getCameraDevices(): List<MediaDevice> {
        val manager = MBApplication.getContext().getSystemService(CameraManager::class.java)
        // Each camera id becomes one device named after that id. Any facing other than front,
        // including external or unknown, is reported as a back camera.
        return manager.cameraIdList.map { id ->
            val facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING)
            val front = facing == CameraCharacteristics.LENS_FACING_FRONT
            MediaDevice("Camera $id", if (front) MediaDeviceType.VIDEO_FRONT_CAMERA else MediaDeviceType.VIDEO_BACK_CAMERA, id)
        }
    }
}
