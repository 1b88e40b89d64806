/*
 * Reads the phone's contacts during setup and shows them in a recycler under a search bar whose
 * queries go to DispatchAction.
 */
package com.syrino.android.features.invite.screens

import android.provider.ContactsContract.CommonDataKinds.Phone
import app.actions2.DispatchAction
import com.syrino.android.app.component.searchbar.*
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrino.android.data.json.body.ContactBody
import com.syrino.android.features.invite.adapters.InviteContactsListAdapter
import com.syrino.android.features.invite.adapters.models.Contacts
import com.syrino.android.ui.components.recycler.*
import com.syrino.android.ui.fragments.component.FullComponentFragment

class InviteContactsFragment : FullComponentFragment() {
    var contactList: List<ContactBody> = emptyList()
    /**
     * Lazy, so the adapter copies contactList on first access, which onSetupComponents makes only
     * after the query has filled it.
     */
    val inviteContactsListAdapter by lazy { InviteContactsListAdapter(Contacts(contactList)) }

    override fun onSetupComponents() {
        // The projection order makes column 0 the name and column 1 the number, sorted by display
        // name. A null cursor gives an empty list, and use closes the cursor after reading.
        contactList = requireContext().contentResolver.query(Phone.CONTENT_URI, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER), null, null, Phone.DISPLAY_NAME)
            ?.use { generateSequence { if (it.moveToNext()) ContactBody(it.getString(0), it.getString(1)) else null }.toList() }.orEmpty()
        addHeaderComponent(SearchBarComponent(SearchBarModel()) { DispatchAction(this, it, 19).run() })
        addBodyComponent(RecyclerComponent(RecyclerModel().apply {
            adapter = inviteContactsListAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }))
    }
}
