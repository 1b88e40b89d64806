/*
 * Builds a header inside an AppBarLayout from the header_dynamic_title layout, with a cover photo,
 * avatar, badges, titles and bar buttons. createView inflates the layout, keeps its views in
 * Binding, and wires clicks and scrolling to header helper classes. onPopulate fills the slots and
 * sets the bar buttons from the model's fragment. Both the click handlers and the slot binders are
 * chosen by list position, so the order of each list decides which action or binder each view
 * gets.
 */
package com.syrino.android.ui.components.headers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.doOnLayout
import app.header.actions.HeaderBindingLambda
import app.header.actions.HeaderClickListener
import app.header.actions.HeaderNavigationConsumer
import app.header.actions.HeaderScrollListener
import com.google.android.material.appbar.AppBarLayout
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.SpaceTheme
import com.syrino.android.extensions.load
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.AsyncCircularImageView
import com.syrino.android.ui.views.BadgeView
import com.syrino.android.ui.views.CustomTextView
import org.json.JSONObject

class DynamicTitleHeaderComponent(
    model: DynamicTitleHeaderModel,
    val themeContext: SpaceTheme = SpaceTheme(JSONObject()),
    val backgroundStyle: Int = 0,
    val onBarLeftClick: MNConsumer<DynamicTitleHeaderComponent> = HeaderNavigationConsumer(model, 0),
    val onBarRightClick: MNConsumer<DynamicTitleHeaderComponent> = HeaderNavigationConsumer(model, 1),
    val onAvatarClick: MNConsumer<DynamicTitleHeaderComponent>? = null,
    val onCoverPhotoClick: MNConsumer<DynamicTitleHeaderComponent>? = null,
) : BaseComponent<DynamicTitleHeaderModel, AppBarLayout>(model) {
    /**
     * Looks each view up once by id, so each id must exist in the inflated layout.
     */
    class Binding(val root: AppBarLayout) {
        val coverPhoto: ImageView = root.findViewById(R.id.cover_photo)
        val avatarAndTagLayout: View = root.findViewById(R.id.avatar_and_tag_layout)
        val avatar: AsyncCircularImageView = root.findViewById(R.id.avatar)
        val topBadge: BadgeView = root.findViewById(R.id.top_badge)
        val bottomBadge: BadgeView = root.findViewById(R.id.bottom_badge)
        val expandedTitle: CustomTextView = root.findViewById(R.id.expanded_title)
        val expandedContext: CustomTextView = root.findViewById(R.id.expanded_context)
        val divider: View = root.findViewById(R.id.divider)
        val barLayout: View = root.findViewById(R.id.bar_layout)
        val barLeftButton: ImageView = root.findViewById(R.id.bar_left_button)
        val title: CustomTextView = root.findViewById(R.id.title)
        val barRightButton: ImageView = root.findViewById(R.id.bar_right_button)
    }

    /**
     * Set in createView; reading it earlier throws UninitializedPropertyAccessException, so
     * onPopulate relies on createView having run.
     */
    lateinit var binding: Binding
        private set

    init {
        setAsFullWidth()
    }

    override fun createView(context: Context): AppBarLayout {
        // Inflated without a parent, so the root's layout_ attributes from XML are not applied.
        binding = Binding(LayoutInflater.from(context).inflate(R.layout.header_dynamic_title, null) as AppBarLayout)
        listOf(binding.barLeftButton, binding.barRightButton, binding.avatar, binding.coverPhoto)
            .forEachIndexed { type, view -> view.setOnClickListener(HeaderClickListener(this, type)) }
        // The offset listener is registered only once the bar has been laid out.
        binding.root.doOnLayout { binding.root.addOnOffsetChangedListener(HeaderScrollListener(this)) }
        return binding.root
    }

    override fun onPopulate(view: AppBarLayout) {
        listOf(binding.bottomBadge, binding.topBadge, binding.avatar, binding.title, binding.expandedTitle, binding.expandedContext)
            .forEachIndexed { type, slot -> HeaderBindingLambda(this, type)(slot) }
        // Runs after the slot binders, so the context line's visibility depends only on
        // hasContext.
        binding.expandedContext.visibility = if (model.hasContext()) View.VISIBLE else View.GONE
        model.coverPhotoUrl?.let { binding.coverPhoto.load(it, R.color.black_alpha0) {} }
        // A null fragment counts as having no drawer, so the back icon shows and the right button
        // is hidden.
        val drawer = model.fragment?.hasDrawerButton() == true
        binding.barLeftButton.setImageResource(if (drawer) R.drawable.menu_24 else R.drawable.back_24)
        binding.barLeftButton.contentDescription = view.context.getString(if (drawer) R.string.open_menu else R.string.back)
        binding.barRightButton.visibility = if (model.fragment?.isPopupNavigation() == true) View.VISIBLE else View.GONE
        // Both bar icons take the theme's textOnHeaderColor.
        listOf(binding.barLeftButton, binding.barRightButton).forEach { it.setColorFilter(themeContext.textOnHeaderColor) }
    }
}
