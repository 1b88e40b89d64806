/*
 * Shows an event's title as one padded, enlarged text view.
 */
package com.syrino.android.features.events.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.syrino.android.data.models.Event
import com.syrino.android.extensions.dp
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.CustomTextView

class EventFragment : MBFragment() {
    /**
     * Set only by createForEvent; onCreateView throws if the fragment was built any other way.
     */
    private lateinit var event: Event

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        CustomTextView(requireContext()).apply {
            text = event.title
            // The value is in scaled pixels, the unit the TextView.textSize setter uses.
            textSize = 22f
            setPadding(dp(16), dp(16), dp(16), dp(16))
        }

    companion object {
        fun createForEvent(event: Event) = EventFragment().apply { this.event = event }
    }
}
