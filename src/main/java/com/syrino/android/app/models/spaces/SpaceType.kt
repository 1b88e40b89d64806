/*
 * Kinds of space; Network looks up silo names by each kind's lowercase name.
 */
package com.syrino.android.app.models.spaces

enum class SpaceType { FLEX, LIVE, GROUP }
