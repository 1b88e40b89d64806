/*
 * Small View helpers for visibility, density-pixel conversion, dimension lookup, padding edits,
 * background tint and image loading.
 */
package com.syrino.android.extensions

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.models.utils.images.ImgUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun View.gone() {
    visibility = View.GONE
}

/**
 * Truncates toward zero: 3 dp at density 2.75 gives 8.25, so the result is 8 px.
 */
fun View.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun View.resolveDimen(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)

/**
 * Shows the placeholder color first, then downloads in a main-thread scope. onLoaded runs even
 * when the download yields null, in which case the placeholder stays.
 */
fun ImageView.load(url: String, @ColorRes placeholderColor: Int, onLoaded: () -> Unit) {
    setImageDrawable(ColorDrawable(context.getColor(placeholderColor)))
    MainScope().launch {
        val bitmap = ImgUtil.download(url)
        if (bitmap != null) setImageBitmap(bitmap)
        onLoaded()
    }
}

fun View.setBackgroundColor(color: MNColor) = setBackgroundColor(color.argb)
/**
 * Any side not passed keeps its current padding.
 */
fun View.alterPadding(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) =
    setPadding(left, top, right, bottom)

/**
 * Each non-null argument is a dimension resource resolved to pixels; null keeps that side's
 * current padding.
 */
fun View.alterPaddingRes(@DimenRes left: Int? = null, @DimenRes top: Int? = null, @DimenRes right: Int? = null, @DimenRes bottom: Int? = null) =
    alterPadding(left?.let(::resolveDimen) ?: paddingLeft, top?.let(::resolveDimen) ?: paddingTop,
        right?.let(::resolveDimen) ?: paddingRight, bottom?.let(::resolveDimen) ?: paddingBottom)

object ColorPainter {
    // Mutates the background drawable first so the tint does not spread to other views sharing its
    // state; does nothing when the view has no background.
    fun paintBackground(view: View, @ColorRes color: Int) = view.background?.mutate()?.setTint(view.context.getColor(color))
}
