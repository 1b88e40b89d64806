/*
 * LinearLayoutManager with the given orientation and a layout that is not reversed.
 */
package com.syrino.android.ui.views.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class SmoothScrollLinearLayoutManager(context: Context, orientation: Int, speed: Int) : LinearLayoutManager(context, orientation, false)
