/*
 * Another stateless single-instance callback whose invocation does nothing.
 */
package com.syrino.android.features.profile.screens

object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
