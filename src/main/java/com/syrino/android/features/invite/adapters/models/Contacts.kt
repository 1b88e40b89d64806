/*
 * A list of ContactBody; create casts each element of an untyped list and throws
 * ClassCastException on any element of another type.
 */
package com.syrino.android.features.invite.adapters.models

import com.syrino.android.data.json.body.ContactBody

class Contacts(list: List<ContactBody>) : ArrayList<ContactBody>(list) {
    companion object {
        fun create(list: ArrayList<*>) = Contacts(list.map { it as ContactBody })
    }
}
