/*
 * List adapter for the segment search fragment that also drives its paging. Binding the trailing
 * loading row requests the next page of 100 segments for the current trimmed query, with the
 * fragment's isFetching flag blocking duplicate requests. SegmentListConsumer appends the results.
 * Regular rows show a segment title, keep that segment in their holder and get a click listener.
 */
package com.syrino.android.features.profile.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syrino.android.R;
import com.syrino.android.app.managers.AppUtil;
import com.syrino.android.app.network.NetworkPresenter;
import com.syrino.android.data.json.space.SegmentData;

import listeners.ViewClickListener;

public final class SegmentListAdapter extends BaseAdapter
{
    public final SearchSegmentFragment fragment;

    private static final int ITEM_ID = 0;

    public SegmentListAdapter(SearchSegmentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final int getCount()
    {
        // One extra row for the loading indicator while more pages are available
        return fragment.hasMorePages ? fragment.segments.size() + 1 : fragment.segments.size();
    }

    @Override
    public final long getItemId(int position)
    {
        return ITEM_ID;
    }

    @Override
    public final Object getItem(int position)
    {
        return fragment.segments.get(position);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        LayoutInflater inflater = AppUtil.getInflater();
        SegmentViewHolder holder;

        // The last row is the loading row only while hasMorePages is true, and binding it is what
        // starts the next fetch, so pagination follows scrolling.
        if (fragment.hasMorePages && position == getCount() - 1) {
            view = inflater.inflate(R.layout.simple_list_item_loading, parent, false);
            // A rebind during a running request does nothing. The page is incremented before the
            // request, so a fragment at currentPage 1 asks for page 2.
            if(!fragment.isFetching) {
                ++fragment.currentPage;
                String query = fragment.mEditText.getTrimmedText();

                fragment.isFetching = true;
                NetworkPresenter.getSegments(fragment,
                        fragment.currentPage,
                        100,
                        query,
                        new SegmentListConsumer(fragment, query, 0),
                        new SegmentListConsumer(fragment, query, 1));
            }
            // The loading row is left untagged, so it is never reused as a segment row; the tag
            // check below inflates a fresh view instead.
            view.setTag(null);
            return view;
        } else {
            if (view == null || view.getTag() == null) {
                view = inflater.inflate(R.layout.simple_list_item, parent, false);

                holder = new SegmentViewHolder();

                holder.titleView = view.findViewById(R.id.item_title);
                view.setTag(holder);
            }
            else {
                holder = (SegmentViewHolder) view.getTag();
            }

            SegmentData segment = fragment.segments.get(position);

            holder.titleView.setText(segment.title);
            holder.segment = segment;

            view.setOnClickListener(new ViewClickListener(this, 12));

            return view;
        }
    }
}
