/*
 * Gives ViewComponentModel a broadcast-loading name; it adds no behavior.
 */
package com.syrino.android.features.live.components

import com.syrino.android.ui.components.ViewComponentModel

typealias LiveBroadcastLoadingModel = ViewComponentModel
