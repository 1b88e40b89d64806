package com.syrino.android.features.content.shared

class LegacyPresenceBarComponent
