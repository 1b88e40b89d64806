/*
 * Renders one comment as a vertical stack of three text views (author, body and a like-count bar)
 * filled from a CommentModel. Tapping the author opens that author's profile, and tapping the bar
 * passes the model to whatever ClickHandler was set on it.
 */
package com.syrino.android.features.detail.comments.components

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.profile.screens.ShowProfileAction
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.views.CustomTextView

class CommentComponent(model: CommentModel) : BaseComponent<CommentModel, LinearLayout>(model) {
    init {
        setAsFullWidth()
        withPaddingRes(R.dimen.pixel_16dp)
    }

    override fun createView(context: Context) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // onPopulate reads children 0 to 2 by position, so the number and order of views added
        // here must stay in step with it.
        repeat(3) { addView(CustomTextView(context)) }
    }

    override fun onPopulate(view: LinearLayout) {
        val (author, text, actionBar) = List(3) { view.getChildAt(it) as TextView }
        TextStyle.TEXT_STYLE_TITLE_MEDIUM.applyTo(author)
        author.text = model.comment?.author?.fullName
        model.comment?.author?.let { commentAuthor -> author.setOnClickListener { ShowProfileAction(commentAuthor)() } }
        text.text = model.comment?.text
        // A missing comment or like count shows as 0 likes.
        actionBar.text = view.context.getString(R.string.like_count, model.comment?.likes ?: 0)
        // The handler is looked up at click time, so one set after populating still gets the
        // click; with none set the click does nothing.
        actionBar.setOnClickListener { model.actionBarClickHandler?.onAction(model) }
    }
}

class CommentModel : BaseComponentModel() {
    var comment: Comment? = null
    internal var actionBarClickHandler: ClickHandler? = null

    fun setOnActionBarClickHandler(handler: ClickHandler) {
        actionBarClickHandler = handler
    }
}
