package com.syrino.android.features.payments.screens

import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.ui.fragments.MBFragment

/** Base screen describing a plan of a space. */
abstract class BaseAboutPlanFragment : MBFragment() {
    lateinit var space: Space
}
