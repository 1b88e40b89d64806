/*
 * Empty semantics block that adds a node but sets no properties.
 */
package app.compose.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val SemanticsBlock: SemanticsPropertyReceiver.() -> Unit = {}
