package com.syrino.android.features.search

import com.syrino.android.data.query.PagePaginator

class HighlightedHashtags(val paginator: PagePaginator, val scope: Long)
