package com.google.android.material.snackbar

import android.view.View
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.screens.CoverPhotoAdapter

class o_2(private val adapter: CoverPhotoAdapter, private val url: String, kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        User.current().setCoverPhoto(url)
        adapter.dialog.dismiss()
    }
}
