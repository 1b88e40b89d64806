/*
 * Wraps the signed-in user's JSON and stages profile edits until they are sent. Every read-only
 * property reads json at call time, so replacing json after saveChanges or refresh updates all of
 * them at once. The setters add fields to changes, while a new background bitmap is held
 * separately. saveChanges sends a copy of changes, with the bitmap added as Base64 PNG, in a PUT
 * to me, and on success replaces json and clears the staged edits. refresh fetches me and replaces
 * json without touching staged edits.
 */
package com.syrino.android.data.models

import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.LifecycleOwner
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Command
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.longs
import com.syrino.android.data.json.space.SegmentData
import org.json.JSONObject
import java.io.ByteArrayOutputStream

class User(private var json: JSONObject) {
    val id get() = json.getLong("id")
    /**
     * Returns null when the key is absent; a key that is present is read with getLong.
     */
    val introductionId: Long? get() = if (json.has("introduction_id")) json.getLong("introduction_id") else null
    val miniBio: String get() = json.optString("mini_bio")
    val introduction: String get() = json.optString("introduction")
    val segmentTitle: String get() = json.optString("segment_title")
    val location: String get() = json.optString("location")
    val backgroundUrl: String get() = json.optString("background_url")
    val hasActiveAppleSubscription get() = json.optBoolean("has_active_apple_subscription")

    var changes = JSONObject()
        private set
    var newBackground: Bitmap? = null
        private set

    /**
     * Scans the followed ids array on each call; nothing is cached.
     */
    fun hasFollowedMember(id: Long) = id in json.optJSONArray("followed_member_ids").longs()

    fun hasPendingBundle(bundleId: Long) = bundleId in json.optJSONArray("pending_bundle_ids").longs()

    fun canNetworkInvite() = json.optBoolean("can_network_invite")

    fun isOn(key: String) = json.optBoolean(key)

    /**
     * A new bitmap and a cover-photo URL exclude each other: choosing a bitmap drops any staged
     * cover_photo, and setCoverPhoto drops the bitmap.
     */
    fun setNewBackground(bitmap: Bitmap) {
        newBackground = bitmap
        changes.remove("cover_photo")
    }

    fun setCannedSegment(segment: SegmentData) {
        changes.put("segment_id", segment.id)
    }

    fun setCustomSegment(text: String) {
        changes.put("custom_segment", text)
    }

    fun setCoverPhoto(url: String) {
        newBackground = null
        changes.put("cover_photo", url)
    }

    /**
     * Copies changes by reparsing its text, so adding background_image leaves the staged object
     * untouched. The response JSON passes straight through to the success callback. A failed
     * request leaves changes and newBackground in place, so they can be sent again.
     */
    fun saveChanges(owner: LifecycleOwner, onSuccess: MNAction, onFailure: MNConsumer<in CommandError>) =
        Command("PUT", "me", JSONObject(changes.toString()).apply { newBackground?.let { put("background_image", png(it)) } }).send(owner, { it }, MNConsumer {
            json = it
            clearChanges()
            onSuccess.run()
        }, onFailure)

    fun clearChanges() {
        changes = JSONObject()
        newBackground = null
    }

    /**
     * Compresses as PNG at quality 100 and encodes to Base64 with NO_WRAP, so the result has no
     * line breaks inside the JSON value.
     */
    private fun png(bitmap: Bitmap) =
        Base64.encodeToString(ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray(), Base64.NO_WRAP)

    /**
     * Uses the navigator's subscription handler as owner instead of a caller's lifecycle; staged
     * changes survive a refresh.
     */
    fun refresh(onSuccess: MNAction, onFailure: MNConsumer<in CommandError>) =
        Command("GET", "me").send(FragmentNavigator.subscriptionHandler, { it }, MNConsumer {
            json = it
            onSuccess.run()
        }, onFailure)

    companion object {
        // Throws IllegalStateException with this message when the session holds no user.
        @JvmStatic
        fun current(): User = checkNotNull(AppSession.user) { "No user is signed in" }
    }
}
