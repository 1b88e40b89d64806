/*
 * Paginated RecyclerView adapter that lists a member's events for the list fragment. Pages of 10
 * are requested through the network presenter for the current network and member. Each row is a
 * checklist item component built on a bare frame and bound to one event. After each successful
 * fetch, the fragment's empty-list text is shown or hidden depending on whether any items are
 * loaded.
 */
package com.syrino.android.features.profile.screens;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrino.android.R;
import com.syrino.android.app.callbacks.MNDebouncer;
import com.syrino.android.app.models.spaces.api.Network;
import com.syrino.android.app.network.NetworkPresenter;
import com.syrino.android.data.models.Event;
import com.syrino.android.features.welcomechecklist.components.checklistitem.ChecklistItemModel;
import com.syrino.android.presenters.utils.HackUtil;
import com.syrino.android.ui.adapters.PaginatedRecyclerViewAdapter;
import com.syrino.android.ui.utils.ViewHelper;

import java.util.List;

public final class MemberEventsAdapter extends PaginatedRecyclerViewAdapter<Event>
{
    public final MemberEventsListFragment listFragment;

    public MemberEventsAdapter(MemberEventsListFragment listFragment)
    {
        this.listFragment = listFragment;
    }

    @Override
    public final int getNumberPerPageForFetch()
    {
        // Same value as the page size passed to the request in fetchMoreItems.
        return 10;
    }

    /**
     * When no events are loaded yet, the cursor is null. Two MemberEventsCallback instances, in
     * modes 0 and 1, are handed to the presenter as its callbacks.
     */
    @Override
    public final void fetchMoreItems()
    {
        // Continue after the index of the last loaded event instance, if any
        NetworkPresenter.getMemberEventInstances(
                listFragment,
                Network.current().getId(),
                listFragment.member.getId(),
                mItems.size() > 0 ? ((Event) HackUtil.last(mItems)).getCurrentInstance().index : null,
                10,
                new MemberEventsCallback(this, 0),
                new MemberEventsCallback(this, 1));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType)
    {
        // No layout is inflated here; each row starts as a full-width, wrap-height frame, and the
        // ChecklistItemViewHolder is built on it.
        FrameLayout layout = new FrameLayout(parent.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        return new ChecklistItemViewHolder(layout);
    }

    @Override
    public final void onBindPaginatedViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ChecklistItemViewHolder itemViewHolder = (ChecklistItemViewHolder) holder;
        // On every bind the margins are set and the model gets this event and a debounced click
        // handler; markDirty is called last, after all those changes.
        Event event = mItems.get(position);

        ((ChecklistItemModel) itemViewHolder.itemComponent.withHorizontalMarginsRes(R.dimen.pixel_16dp)
                        .withVerticalMarginRes(R.dimen.pixel_4dp)
                        .getModel()
                        .setEvent(event)
                        .setOnClickHandler(new MNDebouncer().debouncedConsumer(new EventItemConsumer(event, 2))))
                        .markDirty();
    }

    @Override
    public final void onFetchSuccess(List items)
    {
        // The superclass handling runs first, so the emptiness check sees the adapter's state
        // after the new page is handled.
        super.onFetchSuccess(items);
        ViewHelper.toggleViews(listFragment.adapter.getItems().isEmpty(), listFragment.mEmptyListText);
    }
}
