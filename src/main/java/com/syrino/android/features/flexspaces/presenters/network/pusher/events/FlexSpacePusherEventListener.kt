package com.syrino.android.features.flexspaces.presenters.network.pusher.events

import androidx.lifecycle.lifecycleScope
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment

class FlexSpacePusherEventListener(val fragment: FlexSpaceFragment) {
    val scope get() = fragment.lifecycleScope
}
