/*
 * Shows a poll held as raw JSON, with one "text (votes)" row per choice. Tapping a row dispatches
 * a ChoiceBodyData for that choice. onVoteSubmitted posts the vote and swaps in the poll JSON the
 * server returns.
 */
package com.syrino.android.features.feed.components.polls

import android.content.Context
import android.widget.LinearLayout
import app.actions2.DispatchAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Command
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.todo.base.*
import com.syrino.android.ui.views.CustomTextView
import org.json.JSONObject

class PollModel(var poll: JSONObject) : BaseComponentModel()

class PollComposite(model: PollModel) : BaseComponent<PollModel, LinearLayout>(model) {
    override fun createView(context: Context) = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    override fun onPopulate(view: LinearLayout) {
        // getJSONArray throws if the poll has no choices array.
        val choices = model.poll.getJSONArray("choices")
        view.removeAllViews()
        (0 until choices.length()).map(choices::getJSONObject).forEach { choice ->
            view.addView(CustomTextView(view.context).apply {
                // A choice with text Yes and 3 votes reads "Yes (3)".
                text = "${choice.getString("text")} (${choice.getInt("votes")})"
                setOnClickListener { DispatchAction(this@PollComposite, ChoiceBodyData(choice.getLong("id")), 7).run() }
            })
        }
    }

    fun onVoteSubmitted(choice: ChoiceBodyData) = Command("POST", "polls/${model.poll.getLong("id")}/votes", choice.toJson())
        .send(FragmentNavigator.subscriptionHandler, { it }, MNConsumer {
            model.poll = it
            // Replacing poll alone does not touch the views; markDirty flags the model so the new
            // counts can be drawn.
            model.markDirty()
        }, MNConsumer { ToastUtil.showError(it) })
}
