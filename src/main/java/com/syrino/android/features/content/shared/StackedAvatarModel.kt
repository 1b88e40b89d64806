/*
 * Shows a 96 dp round avatar loaded from a URL, with a 16 dp indicator pinned to the bottom end
 * corner when the member is followed. The model's click helper adapts a consumer of the model into
 * a click handler that passes this model.
 */
package com.syrino.android.features.content.shared

import android.content.Context
import android.view.*
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.extensions.dp
import com.syrino.android.ui.components.todo.base.*
import com.syrino.android.ui.views.AsyncCircularImageView

class StackedAvatarModel(val url: String, val followed: Boolean) : BaseComponentModel() {
    /**
     * Wraps the consumer so it receives this model rather than the model argument the handler
     * gets.
     */
    fun setOnClickHandler(handler: MNConsumer<in StackedAvatarModel>) = setOnClickHandler(ClickHandler { handler.accept(this) })
}

class StackedAvatarComponent(model: StackedAvatarModel) : BaseComponent<StackedAvatarModel, FrameLayout>(model) {
    override fun createView(context: Context) = FrameLayout(context).apply {
        // Loads the image when the view is created; url is fixed for the model's lifetime.
        addView(AsyncCircularImageView(context).apply { load(model.url) }, LayoutParams(dp(96), dp(96)))
        if (model.followed) addView(View(context).apply { setBackgroundResource(R.drawable.activity_indicator) },
            LayoutParams(dp(16), dp(16), Gravity.END or Gravity.BOTTOM))
    }
}
