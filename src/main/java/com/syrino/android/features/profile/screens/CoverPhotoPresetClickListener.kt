/*
 * On click, sets the current user's cover photo to this preset URL, then dismisses the adapter's
 * dialog.
 */
package com.syrino.android.features.profile.screens

import android.view.View
import com.syrino.android.data.models.User

class CoverPhotoPresetClickListener(private val adapter: CoverPhotoAdapter, private val url: String, kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        User.current().setCoverPhoto(url)
        adapter.dialog.dismiss()
    }
}
