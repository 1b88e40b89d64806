/*
 * Holds one person and, on each invocation, creates and shows a profile fragment for that person's
 * id.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.data.json.PersonThinData

class ShowProfileAction(private val person: PersonThinData) : () -> Unit {
    override fun invoke() {
        ProfileFragment.createForUser(person.id).show()
    }
}
