/*
 * Shows a Contacts list in a RecyclerView, one text row per contact reading its name and phone
 * joined by a space.
 */
package com.syrino.android.features.invite.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.features.invite.adapters.models.Contacts
import com.syrino.android.ui.views.CustomTextView

class InviteContactsListAdapter(private var source: Contacts) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaces the list that getItemCount and onBindViewHolder read.
     */
    fun updateSource(contacts: Contacts) {
        source = contacts
    }

    override fun getItemCount() = source.size
    /**
     * The holder keeps no state beyond its CustomTextView, so an anonymous subclass is enough.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(CustomTextView(parent.context)) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as CustomTextView).text = source[position].run { "$name $phone" }
    }
}
