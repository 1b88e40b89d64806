/*
 * Network callback for pages of the segment list: mode 0 treats the result as ListData, and any
 * other mode treats it as a CommandError. Both paths first check that the trimmed search text
 * still equals the query the request was made for. Results for a superseded query are therefore
 * dropped and leave isFetching untouched.
 */
package com.syrino.android.features.profile.screens;

import com.syrino.android.app.callbacks.MNConsumer;
import com.syrino.android.app.network.CommandError;
import com.syrino.android.data.json.ListData;
import com.syrino.android.presenters.utils.HackUtil;

import java.io.Serializable;
import java.util.ArrayList;

import timber.log.Timber;

public final class SegmentListConsumer implements MNConsumer, Serializable
{
    public final int mode;
    public final SearchSegmentFragment fragment;
    public final String query;

    public SegmentListConsumer(SearchSegmentFragment fragment, String query, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public final void acceptThrows(Object object)
    {
        switch(this.mode) {
            case 0:
                onSuccess((ListData)object);
                break;
            default:
                onFailure((CommandError)object);
                break;
        }
    }

    private void onFailure(CommandError error)
    {
        Timber.e("Failed to fetch Segment List: %s", error.getMessage());

        // Only remove the flag if the fetched query is still accurate
        if(fragment.mEditText.getTrimmedText().equals(this.query)) {
            fragment.isFetching = false;
        }
    }

    private void onSuccess(ListData data)
    {
        // Only add to list and stop loading if the fetched query is still accurate
        if(fragment.mEditText.getTrimmedText().equals(this.query)) {
            if(HackUtil.isNullOrEmpty(data.items)) {
                fragment.hasMorePages = false;
            } else {
                // A full page of 100 means more may follow. For example, 100 items keeps paging
                // on, while 37 turns it off and removes the loading row.
                fragment.hasMorePages = data.items.size() >= 100;
                fragment.segments.addAll(new ArrayList(data.items));
            }

            // Notifying after hasMorePages is set lets the adapter's count add or drop the loading
            // row.
            fragment.segmentAdapter.notifyDataSetChanged();

            fragment.isFetching = false;
        }
    }
}
