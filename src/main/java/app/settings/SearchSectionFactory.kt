/*
 * Acts as a no-argument factory that builds one of two search view models from a
 * SearchFragmentModel, chosen by the kind fixed at construction; every call creates a new object
 * instead of reusing an earlier one.
 */
package app.settings

import com.syrino.android.app.managers.AppConfig
import com.syrino.android.data.query.PagePaginator
import com.syrino.android.features.search.HighlightedHashtags
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.ui.components.BadgeListModel

class SearchSectionFactory(
  val model: SearchFragmentModel,
  val kind: Int
) : () -> Any? {
  override fun invoke(): Any? {
    // Kind 0 builds the badge list, any other kind the highlighted hashtags
    return when(kind) {
      0 -> {
        val badgeList = BadgeListModel()
        // The badges are read from the search model when invoke runs, so each call reflects the
        // model's current state.
        badgeList.setBadges(model.buildBadges())
        badgeList
      }
      else -> HighlightedHashtags(
          PagePaginator(AppConfig.highlightedHashtagPageSize),
          model.hashtagScope
      )
    }
  }
}
