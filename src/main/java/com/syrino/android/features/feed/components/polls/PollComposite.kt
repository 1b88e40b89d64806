package com.syrino.android.features.feed.components.polls

import android.content.Context
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.Command
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.todo.base.*
import com.syrino.android.ui.views.CustomTextView
import org.json.JSONObject

class PollModel(var poll: JSONObject) : BaseComponentModel()

class PollComposite(model: PollModel) : BaseComponent<PollModel, CustomTextView>(model) {
    override fun createView(context: Context) = CustomTextView(context)

    override fun onPopulate(view: CustomTextView) {
        val choices = model.poll.getJSONArray("choices")
        view.text = (0 until choices.length()).map(choices::getJSONObject).joinToString("\n") { "${it.getString("text")} (${it.getInt("votes")})" }
    }

    fun onVoteSubmitted(choice: ChoiceBodyData) = Command("POST", "polls/${model.poll.getLong("id")}/votes", choice.toJson())
        .send(FragmentNavigator.subscriptionHandler, { it }, MNConsumer {
            model.poll = it
            model.markDirty()
        }, MNConsumer { ToastUtil.showError(it) })
}
