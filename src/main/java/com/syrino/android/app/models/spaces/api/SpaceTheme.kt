/*
 * Turns a theme JSON object into serializable color choices. Each key's string is matched against
 * MNColor entry names, and a fixed fallback is used when nothing matches.
 */
package com.syrino.android.app.models.spaces.api

import com.syrino.android.app.models.colors.MNColor
import org.json.JSONObject
import java.io.Serializable

class SpaceTheme(json: JSONObject) : Serializable {
    val buttonColor = color(json, "button_color", MNColor.color_5)
    val textOnButtonColor = color(json, "text_on_button_color", MNColor.white)
    val borderActiveColor = color(json, "border_active_color", MNColor.color_5)
    val headerColor = color(json, "header_color", MNColor.grey_1)
    val textOnHeaderColor = color(json, "text_on_header_color", MNColor.white).argb

    /**
     * The match is an exact, case-sensitive compare with an entry name. A missing key or an
     * unknown name falls through to the fallback.
     */
    private fun color(json: JSONObject, key: String, fallback: MNColor) =
        MNColor.entries.firstOrNull { it.name == json.optString(key) } ?: fallback
}
