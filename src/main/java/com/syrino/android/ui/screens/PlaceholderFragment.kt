package com.syrino.android.ui.screens

import com.syrino.android.ui.fragments.MBFragment

/** An empty screen that holds a place until the real one is shown. */
class PlaceholderFragment : MBFragment()
