package com.syrino.android.data.models

import androidx.annotation.StringRes

class ActionWithTitle(@StringRes val title: Int)
