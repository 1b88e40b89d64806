/*
 * Shows the join link for a space, plus a button that asks for contacts permission before opening
 * the contact list screen.
 */
package com.syrino.android.features.invite.screens

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.fragments.component.FullComponentFragment

class InviteFragment : FullComponentFragment() {
    override fun onSetupComponents() {
        val network = Network.current()
        addTitle(MNString.fromStringRes(R.string.invite_members))
        // webUrl is followed directly by join?space=, so webUrl must carry any separator. The
        // network id is used only when there is no arguments bundle; a bundle without space_id
        // yields 0, since getLong never returns null.
        addBodyText(MNString.fromString("${network.webUrl}join?space=${arguments?.getLong(SPACE_ID) ?: network.id}"))
        addFooterComponent(ButtonComponent(ButtonModel().apply {
            buttonText = MNString.fromStringRes(R.string.invite_from_contacts)
            setOnClickHandler {
                requireActivity().activityResultRegistry.register("contacts", ActivityResultContracts.RequestPermission()) {
                    // A denied permission does nothing; only a grant opens InviteContactsFragment.
                    if (it) InviteContactsFragment().show()
                }.launch(Manifest.permission.READ_CONTACTS)
            }
        }))
    }

    companion object {
        private const val SPACE_ID = "space_id"

        /**
         * Targets a given space; the plain constructor falls back to the current network's id.
         */
        fun createForSpace(spaceId: Long) = InviteFragment().apply { arguments = bundleOf(SPACE_ID to spaceId) }
    }
}
