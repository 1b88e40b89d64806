/*
 * Shows the single load-more row under a post's comments, switching its text to a loading label
 * while its model is marked busy.
 */
package com.syrino.android.features.detail.comments.components

import android.content.Context
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.views.CustomTextView

class CommentPagerComponent(model: CommentPagerModel) : BaseComponent<CommentPagerModel, CustomTextView>(model) {
    init {
        setAsFullWidth()
        withPaddingRes(R.dimen.pixel_16dp)
    }

    override fun createView(context: Context) = CustomTextView(context)

    /**
     * The label reflects isBusy only as of the latest populate, so it changes after markBusy or
     * markIdle only once the component is populated again.
     */
    override fun onPopulate(view: CustomTextView) = view.setText(if (model.isBusy) R.string.loading else R.string.load_more_comments)
}

class CommentPagerModel : BaseComponentModel()
