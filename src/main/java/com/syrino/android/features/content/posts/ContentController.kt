/*
 * Selects the network's about web page and shows it only when go is called on the selection.
 */
package com.syrino.android.features.content.posts

import com.syrino.android.features.webui.WebUiNavigator

object ContentController {
    fun selectNetworkInfo() = Selection(WebUiNavigator.inNetwork().about())

    class Selection(private val page: WebUiNavigator.Page) {
        fun go() = page.show()
    }
}
