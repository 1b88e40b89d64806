/*
 * Shows one post and its comments in a RecyclerView backed by PostDetailAdapter, which reads post,
 * comments and hasMoreComments from here. Creating the view loads the post, which clears the
 * comments and fetches the first page again. Later pages are appended through fetchComments, and
 * liking a comment through touchHandler replaces that comment with the server's copy.
 */
package com.syrino.android.features.feed.screens

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.actions2.DispatchAction
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Command
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.ui.handlers.ClickHandler
import com.syrino.android.data.json.objects
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.content.shared.data.Post
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.features.detail.comments.components.CommentPagerModel
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.fragments.MBFragment

class PostDetailFragment(val postId: Long = 0) : MBFragment() {
    var post: Post? = null
        private set
    val comments = ArrayList<Comment>()
    var hasMoreComments = false
        private set
    val pagerModel = CommentPagerModel()
    private val adapter = PostDetailAdapter(this)
    private val onError = MNConsumer<CommandError> { ToastUtil.showError(it) }

    val touchHandler = ClickHandler { model ->
        model as CommentModel
        // The response is parsed as a Comment and stored back on the model before markDirty flags
        // it.
        Command("POST", "comments/${model.comment?.id}/likes").send(this, ::Comment, MNConsumer {
            model.comment = it
            model.markDirty()
        }, onError)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PostDetailFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = refreshPostFromNetwork()

    override fun onUpdateFragmentView(intent: Intent) = DispatchAction(this, null, 11).run()

    fun refreshPostFromNetwork() = Command("GET", "posts/$postId").send(this, ::Post, MNConsumer {
        post = it
        // Cleared before fetching so the page number in fetchComments works out to 1.
        comments.clear()
        fetchComments(MNAction(adapter::notifyDataSetChanged))
    }, onError)

    fun fetchComments(then: MNAction) {
        // The page is comments.size / 10 + 1, so with 20 loaded comments the request asks for page
        // 3.
        Command("GET", "posts/$postId/comments?per_page=$PAGE&page=${comments.size / PAGE + 1}")
            .send(this, { it.getJSONArray("items").objects(::Comment) }, MNConsumer {
                comments += it
                // A full page of exactly 10 keeps the load-more row; any shorter page ends paging.
                hasMoreComments = it.size == PAGE
                then.run()
            }, MNConsumer {
                // On failure the pager leaves its busy state, so it can be tapped again.
                pagerModel.markIdle()
                onError.accept(it)
            })
    }

    fun scrollToCommentWithId(comment: Comment) =
        (view as RecyclerView).scrollToPosition(1 + comments.indexOfFirst { it.id == comment.id })

    private companion object {
        const val PAGE = 10
    }
}
