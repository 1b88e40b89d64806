package com.syrino.android.features.profile.screens

import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.profile.components.*
import com.syrino.android.ui.fragments.component.FullComponentFragment

class PersonalLinksEditFragment : FullComponentFragment() {
    private var links = emptyList<String>()
    val listCreator = Rows()

    class Rows : ArrayList<LinkEditComponent>() {
        fun iterateOnItems(consumer: MNConsumer<in LinkEditComponent>) = forEach(consumer::accept)
    }

    override fun onSetupComponents() {
        addTitle(MNString.fromStringRes(R.string.links))
        (links + null).forEach { listCreator += LinkEditComponent(LinkEditModel().apply { resolvedLink = it }).also(::addBodyComponent) }
    }

    companion object {
        fun create(links: List<String>) = PersonalLinksEditFragment().apply { this.links = links }
    }
}
