/*
 * Builds a dialog that sends a message to an event's attendees, chosen by RSVP answer. The dialog
 * has a text field and one checkbox per answer, ticked in advance from the list given to create.
 * Pressing Send posts the text and the names of the ticked answers to the event's messages
 * endpoint, then shows a toast for success or for the error.
 */
package com.syrino.android.features.events.screens

import android.app.AlertDialog
import android.os.Bundle
import android.widget.EditText
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.*
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.dialogs.MBDialog
import org.json.*

class EventMessageAllPopup : MBDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val options = RsvpResponse.entries
        val picked = requireArguments().getSerializable("rsvp") as ArrayList<*>
        // ticked is indexed by position in entries, which matches each answer's ordinal, so the
        // Send step can look ticks up by ordinal; preselecting [GOING] gives [true, false, false].
        val ticked = BooleanArray(options.size) { options[it] in picked }
        val text = EditText(requireContext())
        return AlertDialog.Builder(requireContext()).setTitle(R.string.message_all).setView(text)
            .setMultiChoiceItems(options.map { getString(it.title) }.toTypedArray(), ticked) { _, at, on -> ticked[at] = on }
            .setPositiveButton(R.string.send) { _, _ ->
                val body = JSONObject().put("text", text.text).put("rsvp", JSONArray(options.filter { ticked[it.ordinal] }.map { it.name }))
                Command("POST", "events/${requireArguments().getLong("event")}/messages", body).send(FragmentNavigator.subscriptionHandler,
                    {}, MNConsumer { ToastUtil.showSuccess(R.string.message_sent) }, MNConsumer<CommandError> { ToastUtil.showError(it) })
            }.create()
    }

    fun show() = FragmentNavigator.showDialog(this)

    companion object {
        fun create(card: EventCard, preSelectedOptions: ArrayList<RsvpResponse>) =
            EventMessageAllPopup().apply { arguments = bundleOf("event" to card.event.id, "rsvp" to preSelectedOptions) }
    }
}
