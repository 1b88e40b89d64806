package com.syrino.android.ui.views

import android.content.Context
import android.widget.LinearLayout

/** An icon with a text label beside it. */
class IconWithTextView(context: Context) : LinearLayout(context)
