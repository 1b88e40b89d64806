/*
 * Shows a member's events in a RecyclerView backed by MemberEventsAdapter, layered in a
 * FrameLayout with a "no events" text that starts hidden. createForMember sets member on the
 * instance before it is shown. The adapter is built with the fragment itself.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.*
import android.widget.FrameLayout
import androidx.recyclerview.widget.*
import com.syrino.android.R
import com.syrino.android.data.models.Person
import com.syrino.android.extensions.*
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.CustomTextView

class MemberEventsListFragment : MBFragment() {
    lateinit var member: Person
    /**
     * Created when the fragment is constructed, so the same adapter is reused if the view is
     * recreated.
     */
    @JvmField val adapter = MemberEventsAdapter(this)
    lateinit var mEmptyListText: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FrameLayout(requireContext()).apply {
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@MemberEventsListFragment.adapter
            })
            // 16dp padding on all sides; it is added after the list, so it draws on top of the
            // list when shown.
            mEmptyListText = CustomTextView(context).apply {
                setText(R.string.no_events)
                setPadding(dp(16), dp(16), dp(16), dp(16))
                gone()
            }
            addView(mEmptyListText)
        }

    companion object {
        /**
         * member is set directly on the new instance rather than through arguments.
         */
        fun createForMember(member: Person) = MemberEventsListFragment().apply { this.member = member }
    }
}
