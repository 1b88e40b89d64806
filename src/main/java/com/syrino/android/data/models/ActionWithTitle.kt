package com.syrino.android.data.models

import androidx.annotation.StringRes

/** A dialog's action button, by its title. */
class ActionWithTitle(@StringRes val title: Int)
