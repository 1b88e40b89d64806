/*
 * Click handler for segment rows. It takes the SegmentViewHolder from the clicked view's tag,
 * stores its segment on the current user, then notifies the adapter's fragment. The cast throws if
 * the tag is not a SegmentViewHolder.
 */
package listeners

import android.view.View
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.screens.SegmentListAdapter
import com.syrino.android.features.profile.screens.SegmentViewHolder

class ViewClickListener(private val adapter: SegmentListAdapter, kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        User.current().setCannedSegment((view.tag as SegmentViewHolder).segment)
        adapter.fragment.onSegmentChanged()
    }
}
