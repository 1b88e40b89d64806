/*
 * A stateless single-instance no-argument callback whose invocation does nothing.
 */
package com.syrino.android.features.profile.screens

object EmptyUnitAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
