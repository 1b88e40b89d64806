/*
 * Cover photo chooser. It shows a two-column grid of preset covers fed by a cover photo adapter,
 * plus photo library and cancel buttons. The library path dismisses the dialog, registers a
 * content picker on the main activity, and passes the decoded bitmap on.
 */
package com.syrino.android.features.profile.screens

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.widget.*
import androidx.activity.result.contract.ActivityResultContracts
import app.handlers.BillingResultConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.contexts.MBApplication

class LegacyCoverPhotoDialog(context: Context) : Dialog(context) {
    @JvmField
    val coverPhotoUrls = listOf("sunrise", "forest", "ocean", "dusk").map { "${AppConfig.apiBaseUrl}covers/$it.png" }

    @JvmField
    val coverPhotoResIds = listOf(R.drawable.cover_sunrise, R.drawable.cover_forest, R.drawable.cover_ocean, R.drawable.cover_dusk)

    init {
        setTitle(R.string.choose_cover_photo)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(GridView(context).apply {
                numColumns = 2
                adapter = CoverPhotoAdapter(this@LegacyCoverPhotoDialog)
            })
            addView(button(R.string.photo_library, 1))
            addView(button(android.R.string.cancel, 0))
        })
    }

    /**
     * action goes to the click listener: 1 for the photo library, 0 for cancel.
     */
    private fun button(text: Int, action: Int) = Button(context).apply {
        setText(text)
        setOnClickListener(CoverPhotoClickListener(this@LegacyCoverPhotoDialog, action))
    }

    fun gotoPhotoLibrary() {
        dismiss()
        val activity = MBApplication.mainActivity
        // Registered on the main activity's registry under the fixed key "cover_photo", because
        // this dialog has already been dismissed.
        activity.activityResultRegistry.register("cover_photo", ActivityResultContracts.GetContent()) { uri ->
            BillingResultConsumer(10, MNAction { })
                .accept(MNOptional(uri?.let { activity.contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }))
        }.launch("image/*")
    }
}
