/*
 * Runs a text search against a path and keeps the latest results. setSearchArgument records the
 * term and sends a GET to path plus the URL-encoded term. A reply replaces items and calls
 * onLoaded only if its term is still current, so a late reply to an older query cannot overwrite
 * newer results. Errors show a toast.
 */
package com.syrino.android.data.query

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.*
import com.syrino.android.data.json.objects
import com.syrino.android.models.utils.ToastUtil
import org.json.JSONObject
import java.net.URLEncoder

open class SearchLoader<T>(protected var path: String, private val parse: (JSONObject) -> T) {
    val items = ArrayList<T>()
    var onLoaded = {}
    var term = ""
        private set

    /**
     * Resetting term also discards any reply still in flight, unless that reply was for the empty
     * term.
     */
    fun clear() {
        term = ""
        items.clear()
    }

    fun setSearchArgument(term: String) {
        this.term = term
        Command("GET", path + URLEncoder.encode(term, "UTF-8")).send(FragmentNavigator.subscriptionHandler,
            { it.getJSONArray("items").objects(parse) }, MNConsumer {
                // Example: typing a, then ab, starts two requests; if the reply for a arrives
                // last, term is ab and that reply is dropped.
                if (term == this.term) {
                    items.clear()
                    items += it
                    onLoaded()
                }
            }, MNConsumer<CommandError> { ToastUtil.showError(it) })
    }
}
