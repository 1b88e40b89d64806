package com.syrino.android.features.chat.fragments

/** The header a chat row gets above its message. */
enum class SeparatorType { TIMESTAMP_AND_ATTRIBUTION, ATTRIBUTION }
