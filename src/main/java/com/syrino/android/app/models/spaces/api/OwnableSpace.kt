package com.syrino.android.app.models.spaces.api

/** A space that has an owner. */
interface OwnableSpace {
    val id: Long
}
