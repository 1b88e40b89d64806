/*
 * Loads pages on demand. Attaching to a RecyclerView, or binding the last row, requests the next
 * page through fetchMoreItems. The subclass must answer with onFetchSuccess or onFetchFailure, and
 * isFetching blocks overlapping requests until that answer arrives.
 */
package com.syrino.android.ui.adapters

import androidx.recyclerview.widget.RecyclerView

abstract class PaginatedRecyclerViewAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    protected val mItems = ArrayList<T>()
    private var hasMorePages = true
    private var isFetching = false

    val items: List<T>
        get() = mItems

    abstract fun getNumberPerPageForFetch(): Int

    abstract fun fetchMoreItems()

    abstract fun onBindPaginatedViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    override fun getItemCount() = mItems.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = fetchNextPage()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindPaginatedViewHolder(holder, position)
        if (position == mItems.size - 1) fetchNextPage()
    }

    private fun fetchNextPage() {
        if (hasMorePages && !isFetching) {
            isFetching = true
            fetchMoreItems()
        }
    }

    open fun onFetchSuccess(items: List<T>) {
        isFetching = false
        // A short page ends paging: with 20 per page, a page of 12 items stops it, while a full
        // page of 20 keeps it open.
        hasMorePages = items.size >= getNumberPerPageForFetch()
        mItems.addAll(items)
        // The start index is the old size, because mItems has already grown.
        notifyItemRangeInserted(mItems.size - items.size, items.size)
    }

    fun onFetchFailure() {
        isFetching = false
        hasMorePages = false
    }
}
