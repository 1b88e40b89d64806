package com.syrino.android.features.content.posts

import com.syrino.android.features.webui.WebUiNavigator

/** Chooses content to open. */
object ContentController {
    /** The current network's information page. */
    fun selectNetworkInfo() = Selection(WebUiNavigator.inNetwork().about())

    class Selection(private val page: WebUiNavigator.Page) {
        fun go() = page.show()
    }
}
