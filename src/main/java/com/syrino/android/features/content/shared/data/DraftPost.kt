/*
 * Holds a post being composed; the video counts as uploaded once an asset is set.
 */
package com.syrino.android.features.content.shared.data

import com.syrino.android.data.json.AssetData

class DraftPost {
    var text = ""
    var videoAsset: AssetData? = null
    val hasUploadedVideoAsset get() = videoAsset != null
}
