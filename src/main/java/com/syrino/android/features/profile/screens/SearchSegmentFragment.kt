/*
 * Segment picker for the current user, with a title bar offering dismiss and save, a search field,
 * and a list backed by SegmentListAdapter. Paging and busy flags are public fields shared with the
 * adapter and with SegmentUpdateConsumer. Any text change resets paging and results, and
 * onSegmentChanged saves the user's changes with only one save allowed in flight.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.*
import android.widget.*
import androidx.core.widget.doAfterTextChanged
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.space.SegmentData
import com.syrino.android.data.models.User
import com.syrino.android.ui.components.headers.*
import com.syrino.android.ui.components.subcomponent.title.TextGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.CustomEditText

class SearchSegmentFragment : MBFragment() {
    /**
     * Paging state that restartSearch resets to "page 0, more pages, not fetching".
     */
    @JvmField var hasMorePages = true
    @JvmField var isFetching = false
    @JvmField var isUpdatingSegment = false
    @JvmField var currentPage = 0
    @JvmField val segments = ArrayList<SegmentData>()
    @JvmField val segmentAdapter = SegmentListAdapter(this)
    lateinit var mEditText: CustomEditText
    lateinit var mListView: ListView

    /**
     * Save delegates to SegmentUpdateConsumer with kind 1.
     */
    val saveButton = TextGutterModel(MNString.fromStringRes(R.string.save), SegmentUpdateConsumer(this, 1))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // Rendered first, so the title bar sits above the search field.
            TitleComponent(TitleModel().apply {
                setTitle(R.string.segment)
                setPrimaryLeftAsDismiss(BackPressedAction)
                primaryRightAsText = saveButton
            }).renderInto(this)
            mEditText = CustomEditText(context).apply {
                setHint(R.string.search)
                // Every edit restarts the search from the first page.
                doAfterTextChanged { restartSearch() }
            }
            addView(mEditText)
            mListView = ListView(context).apply { adapter = segmentAdapter }
            // Height 0 with weight 1 makes the list fill the space left below the field.
            addView(mListView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }

    /**
     * Results and paging are cleared before notifying, so the list empties at once; then
     * SegmentUpdateConsumer kind 0 is applied to the save button.
     */
    private fun restartSearch() {
        segments.clear()
        currentPage = 0
        hasMorePages = true
        isFetching = false
        segmentAdapter.notifyDataSetChanged()
        SegmentUpdateConsumer(this, 0).accept(saveButton)
    }

    fun onSegmentChanged() {
        // A second call while a save is running returns without doing anything.
        if (isUpdatingSegment) return
        isUpdatingSegment = true
        LoadingDialog.showDark()
        // On success the dialog closes, the flag clears and the screen goes back; failures go to
        // SegmentUpdateConsumer kind 2.
        User.current().saveChanges(this, MNAction {
            LoadingDialog.close()
            isUpdatingSegment = false
            BackPressedAction()
        }, SegmentUpdateConsumer(this, 2))
    }
}
