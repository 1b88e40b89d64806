package com.syrino.android.features.search

import com.syrino.android.data.query.PagePaginator

/** The search section of the hashtags highlighted in the space [scope], paged by [paginator]. */
class HighlightedHashtags(val paginator: PagePaginator, val scope: Long)
