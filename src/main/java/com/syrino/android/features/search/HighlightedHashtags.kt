/*
 * Loads a list of hashtags for one scope into the tags list and marks the given list model dirty
 * so it redraws.
 */
package com.syrino.android.features.search

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Command
import com.syrino.android.data.json.objects
import com.syrino.android.data.models.Tag
import com.syrino.android.data.query.PagePaginator
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.presenters.utils.RxUtil

class HighlightedHashtags(val paginator: PagePaginator, val scope: Long) {
    val tags = ArrayList<Tag>()

    /**
     * The request sends the paginator's page size but no page number. Each successful call appends
     * its result to tags, so calling load twice gives duplicate entries. Failures go to an empty
     * consumer and leave tags unchanged.
     */
    fun load(owner: SubscriptionHandler, list: BaseComponentModel) = Command("GET", "spaces/$scope/hashtags?per_page=${paginator.pageSize}")
        .send(owner, { it.getJSONArray("items").objects(::Tag) }, MNConsumer { tags += it; list.markDirty() }, RxUtil.emptyConsumer)
}
