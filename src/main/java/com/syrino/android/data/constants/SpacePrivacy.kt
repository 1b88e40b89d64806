/*
 * Turns a space privacy value into a localized label using the application context.
 */
package com.syrino.android.data.constants

import com.syrino.android.R
import com.syrino.android.contexts.MBApplication

object SpacePrivacy {
    /**
     * Matching is exact. Any value other than "secret" or "private", including an unknown one,
     * gets the open label.
     */
    fun toUserFacingString(privacy: String): String = MBApplication.getContext().getString(when (privacy) {
        "secret" -> R.string.privacy_secret
        "private" -> R.string.privacy_private
        else -> R.string.privacy_open
    })
}
