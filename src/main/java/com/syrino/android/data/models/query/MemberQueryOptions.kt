/*
 * Serializable holder for an optional presence filter, with a static factory for Java callers.
 */
package com.syrino.android.data.models.query

class MemberQueryOptions(val presence: String?) : java.io.Serializable {
    companion object {
        @JvmStatic
        fun create(presence: String?) = MemberQueryOptions(presence)
    }
}
