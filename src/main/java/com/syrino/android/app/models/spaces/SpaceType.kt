package com.syrino.android.app.models.spaces

/** The kinds of space. */
enum class SpaceType { FLEX, LIVE, GROUP }
