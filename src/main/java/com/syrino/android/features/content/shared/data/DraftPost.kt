package com.syrino.android.features.content.shared.data

import com.syrino.android.data.json.AssetData

/** The post being composed. */
class DraftPost {
    var text = ""
    /** The video uploaded for the post, if any. */
    var videoAsset: AssetData? = null
    val hasUploadedVideoAsset get() = videoAsset != null
}
