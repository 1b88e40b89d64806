/*
 * Defines two chat row components and their models. ChatSeparatorModel holds shadow and timestamp
 * settings, and fill applies them to a view and a text view. ChatAttributionModel adds a member,
 * an avatar tracking mode and a profile click handler. ChatSeparatorComponent shows only the
 * centered timestamp across the full width. ChatAttributionComponent lays out avatar, name and
 * timestamp in a row and reuses fill for the timestamp and elevation.
 */
package com.syrino.android.features.chat.component.detail

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.extensions.dp
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.views.AsyncCircularImageView
import com.syrino.android.ui.views.CustomTextView
import java.text.DateFormat
import java.util.Date

open class ChatSeparatorModel : BaseComponentModel() {
    private var hasShadow = false
    private var hasTimestamp = false
    /**
     * Seconds since the epoch; fill multiplies by 1000 to build a Date.
     */
    private var timestamp = 0L

    fun setHasShadow(value: Boolean) { hasShadow = value }

    fun setHasTimestamp(value: Boolean) { hasTimestamp = value }

    fun setTimestamp(value: Long) { timestamp = value }

    internal fun fill(view: View, text: CustomTextView) {
        // Formats with the device's default locale and time zone; with hasTimestamp off the text
        // is set to empty rather than left as it was.
        text.text = if (hasTimestamp) DateFormat.getDateTimeInstance().format(Date(timestamp * 1000)) else ""
        // Uses 2 dp converted to pixels, so the shadow scales with density; without a shadow,
        // elevation is reset to zero.
        view.elevation = if (hasShadow) view.dp(2).toFloat() else 0f
    }
}

class ChatAttributionModel : ChatSeparatorModel() {
    /**
     * Must be set through setMember before the component populates, or reading it throws.
     */
    lateinit var member: Person
        private set
    var updateTrackingMode = Avatar.UpdateTrackingMode.PRESENCE_ONLY
        private set

    /**
     * Stores the handler in the base model's onClickHandler field.
     */
    fun setOnUserProfileClickHandler(handler: ClickHandler) { onClickHandler = handler }

    fun setMember(value: Person) { member = value }

    fun setUpdateTrackingMode(value: Avatar.UpdateTrackingMode) { updateTrackingMode = value }
}

class ChatSeparatorComponent(model: ChatSeparatorModel) : BaseComponent<ChatSeparatorModel, CustomTextView>(model) {
    init {
        setAsFullWidth()
    }

    override fun createView(context: Context) = CustomTextView(context).apply { gravity = Gravity.CENTER }

    override fun onPopulate(view: CustomTextView) = model.fill(view, view)
}

class ChatAttributionComponent(model: ChatAttributionModel) : BaseComponent<ChatAttributionModel, LinearLayout>(model) {
    /**
     * Created lazily, so createView and onPopulate work on the same instances.
     */
    private val avatar by lazy { AsyncCircularImageView(viewContext) }
    private val name by lazy { CustomTextView(viewContext) }
    private val time by lazy { CustomTextView(viewContext) }

    override fun createView(context: Context) = LinearLayout(context).apply {
        // The avatar is fixed at 32 dp square, and the name gets 8 dp of side padding to separate
        // it from the avatar and time.
        addView(avatar, LinearLayout.LayoutParams(dp(32), dp(32)))
        addView(name.apply { setPadding(dp(8), 0, dp(8), 0) })
        addView(time)
    }

    override fun onPopulate(view: LinearLayout) {
        avatar.load(model.member.avatarUrl)
        name.text = model.member.fullName
        // Elevation goes to the whole row, and the timestamp text only to the time view.
        model.fill(view, time)
    }
}
