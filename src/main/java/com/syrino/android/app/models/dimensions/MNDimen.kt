/*
 * Serializable reference to a dimension resource, resolved to whole pixels per context by
 * getDimensionPixelSize. Instances come only from fromDimensionRes.
 */
package com.syrino.android.app.models.dimensions

import android.content.Context
import androidx.annotation.DimenRes
import java.io.Serializable

class MNDimen private constructor(@DimenRes private val res: Int) : Serializable {

    fun get(context: Context): Int = context.resources.getDimensionPixelSize(res)

    companion object {
        fun fromDimensionRes(@DimenRes res: Int): MNDimen = MNDimen(res)
    }
}
