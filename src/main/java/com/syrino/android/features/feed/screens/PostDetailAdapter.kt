/*
 * Lays out a post detail list: the post card first, then one row per loaded comment, then a
 * load-more row while more comments remain. All of this is read from the owning fragment. Clicking
 * load-more marks the row busy and asks the fragment for the next page, dispatching when that page
 * arrives.
 */
package com.syrino.android.features.feed.screens

import android.view.ViewGroup
import app.actions2.DispatchAction
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.feed.shared.PostCard
import com.syrino.android.ui.components.todo.base.BaseComponent

class PostDetailAdapter(val postDetailFragment: PostDetailFragment) : RecyclerView.Adapter<PostDetailAdapter.Holder>() {
    class Holder(val component: BaseComponent<*, *>) : RecyclerView.ViewHolder(component.rootView)

    private val comments get() = postDetailFragment.comments

    override fun getItemCount() =
        if (postDetailFragment.post == null) 0 else 1 + comments.size + if (postDetailFragment.hasMoreComments) 1 else 0

    /**
     * In that example, position 0 is the post, 1 to 10 are comments and 11 is load-more.
     */
    override fun getItemViewType(position: Int) = if (position == 0) 0 else if (position > comments.size) 2 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(when (viewType) {
        // Type 0 exists only when the item count is nonzero, which requires a loaded post.
        0 -> PostCardComposite(PostCard(postDetailFragment.post!!))
        1 -> CommentComponent(CommentModel())
        else -> CommentPagerComponent(postDetailFragment.pagerModel)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val component = holder.component) {
            is PostCardComposite -> component.postCard.post = postDetailFragment.post!!
            is CommentComponent -> {
                // Offset by one because position 0 holds the post.
                component.model.comment = comments[position - 1]
                DispatchAction(this, component, 14).run()
            }
            is CommentPagerComponent -> component.model.onClickHandler = ClickHandler {
                component.model.markBusy()
                postDetailFragment.fetchComments(DispatchAction(component, this, 13))
            }
        }
        holder.component.renderAndPopulate()
    }
}
