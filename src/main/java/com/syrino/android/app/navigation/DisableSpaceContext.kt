package com.syrino.android.app.navigation

/** Marks a screen that shows outside any space's context. */
interface DisableSpaceContext
