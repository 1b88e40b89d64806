/*
 * Declares a contract for any space type that exposes a numeric id.
 */
package com.syrino.android.app.models.spaces.api

interface OwnableSpace {
    val id: Long
}
