/*
 * Builds titled web pages and shows them in WebUiFragment. InNetwork captures one network and
 * builds pages under its web URL. Page shows a URL as given, while ResultPage also appends a fresh
 * result id and returns it.
 */
package com.syrino.android.features.webui

import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.Event
import java.util.UUID

object WebUiNavigator {
    /**
     * The current network is captured at call time; pages built later keep using it.
     */
    fun inNetwork() = InNetwork(Network.current())

    fun externalWithNetworkTheme(title: MNString, url: String) = Page(title, url)

    class InNetwork(private val network: Network) {
        fun welcomeChecklist() = page(R.string.welcome_checklist, "welcome_checklist")

        fun manageZoom() = page(R.string.manage_zoom, "settings/zoom")

        fun about() = page(R.string.about_network, "about")

        // The URL already carries "?event_id=", which is why ResultPage adds its parameter with
        // "&".
        fun filteredCalendar(event: Event) = ResultPage(MNString.fromString(event.title), "${network.webUrl}calendar?event_id=${event.id}")

        fun space(id: Long, name: String) = Page(MNString.fromString(name), "${network.webUrl}spaces/$id")

        // The path is concatenated with no separator, so webUrl must end with one, as
        // filteredCalendar and space also assume.
        private fun page(@StringRes title: Int, path: String) = Page(MNString.fromStringRes(title), network.webUrl + path)
    }

    class ResultPage(private val title: MNString, private val url: String) {
        /**
         * Returns the random id that was put into the URL as result_id, so the caller can match it
         * to a later result.
         */
        fun show() = UUID.randomUUID().toString().also { WebUiFragment.create(title, "$url&result_id=$it").show() }
    }

    class Page(private val title: MNString, private val url: String) {
        fun show() = WebUiFragment.create(title, url).show()
    }
}
