/*
 * Renders camera choice, mirror and blur controls for live broadcast setup and keeps them in step
 * with LiveBroadcastMediaSetupModel. createView builds the views once. onPopulate rebuilds the
 * camera list and copies the toggles from the model. User changes write back to the model before
 * its handlers are called.
 */
package com.syrino.android.features.live.components

import android.content.Context
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

class LiveBroadcastMediaSetupComposite(model: LiveBroadcastMediaSetupModel) :
    BaseComponent<LiveBroadcastMediaSetupModel, LinearLayout>(model) {
    private lateinit var cameras: RadioGroup
    private lateinit var mirror: CheckBox
    private lateinit var blur: CheckBox

    init {
        setAsFullWidth()
    }

    override fun createView(context: Context) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        cameras = RadioGroup(context)
        mirror = option(R.string.live_mirror_camera) {
            // Handlers fire only when the value differs from the model, so onPopulate setting
            // isChecked from the model triggers none. The model is updated before the handler
            // runs.
            if (it != model.cameraMirrored) model.onCameraMirrorChangedHandler(it.also { model.cameraMirrored = it })
        }
        blur = option(R.string.live_blur_background) {
            if (it != model.blurBackground) model.onBlurBackgroundChangedHandler(it.also { model.blurBackground = it })
        }
        addView(cameras)
        addView(mirror)
        addView(blur)
    }

    /**
     * The LinearLayout receiver only supplies the context; the box is added by the caller.
     */
    private fun LinearLayout.option(label: Int, onChange: (Boolean) -> Unit) = CheckBox(context).apply {
        setText(label)
        setOnCheckedChangeListener { _, checked -> onChange(checked) }
    }

    override fun onPopulate(view: LinearLayout) {
        // Buttons are rebuilt on each populate, so a changed availableCameras list never leaves
        // old entries. The checked button is the camera equal to selectedCamera.
        cameras.removeAllViews()
        for (camera in model.availableCameras) cameras.addView(RadioButton(view.context).apply {
            text = camera.label
            isChecked = camera == model.selectedCamera
            setOnClickListener {
                model.selectedCamera = camera
                model.onCameraSelectedHandler(camera)
            }
        })
        mirror.isChecked = model.cameraMirrored
        blur.isChecked = model.blurBackground
    }
}
