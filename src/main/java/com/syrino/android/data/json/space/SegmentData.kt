/*
 * Reads a segment's required id and title, exposed as plain JVM fields for Java callers.
 */
package com.syrino.android.data.json.space

import org.json.JSONObject

class SegmentData(json: JSONObject) {
    @JvmField
    val id: Long = json.getLong("id")

    @JvmField
    val title: String = json.getString("title")
}
