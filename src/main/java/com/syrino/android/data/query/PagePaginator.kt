package com.syrino.android.data.query

/** Pages through results [pageSize] at a time. */
class PagePaginator(val pageSize: Int)
