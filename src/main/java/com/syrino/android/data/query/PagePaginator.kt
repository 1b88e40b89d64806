/*
 * Holds a page size fixed at construction.
 */
package com.syrino.android.data.query

class PagePaginator(val pageSize: Int)
