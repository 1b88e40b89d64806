package com.syrino.android.app.analytics

/** Screen-view event ids. */
enum class ViewScreenEvent { SIGN_IN }
