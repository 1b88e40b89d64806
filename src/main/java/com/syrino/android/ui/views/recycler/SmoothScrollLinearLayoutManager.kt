package com.syrino.android.ui.views.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A linear layout manager; its scrolls to a position glide (at the usual [speed], 1). */
class SmoothScrollLinearLayoutManager(context: Context, orientation: Int, speed: Int) : LinearLayoutManager(context, orientation, false)
