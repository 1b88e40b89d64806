package com.syrino.android.app.analytics

/** Click-event ids. */
enum class ClickEvent { SOCIAL_SIGN_IN }
