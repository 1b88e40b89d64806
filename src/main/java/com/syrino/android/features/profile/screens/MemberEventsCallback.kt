/*
 * Handles both outcomes of a member-events fetch in one class, choosing by kind: 0 treats the
 * value as a successful list result, and any other kind treats it as an error.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.Event
import com.syrino.android.models.utils.ToastUtil

class MemberEventsCallback(private val adapter: MemberEventsAdapter, private val kind: Int) : MNConsumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun acceptThrows(value: Any?) {
        if (kind == 0) {
            // The value must be ListData; null items become an empty list, and the elements are
            // cast to Event without checking.
            adapter.onFetchSuccess((value as ListData).items.orEmpty() as List<Event>)
        } else {
            // The adapter is told of the failure before the error toast is shown.
            adapter.onFetchFailure()
            ToastUtil.showError(value as CommandError)
        }
    }
}
