package com.syrino.android.data.models.query

/** Filters of a member list: the [presence] its members show, or none when null. */
class MemberQueryOptions(val presence: String?) : java.io.Serializable {
    companion object {
        @JvmStatic
        fun create(presence: String?) = MemberQueryOptions(presence)
    }
}
