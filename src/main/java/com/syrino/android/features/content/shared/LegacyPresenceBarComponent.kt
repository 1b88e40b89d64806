package com.syrino.android.features.content.shared

/** The bar of members present in a live space. */
class LegacyPresenceBarComponent
