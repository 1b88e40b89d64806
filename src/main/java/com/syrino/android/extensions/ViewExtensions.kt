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

/** [value] dp in pixels. */
fun View.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

/** The dimen resource in pixels. */
fun View.resolveDimen(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)

/** Shows [placeholderColor] while [url] downloads, then the image; [onLoaded] runs on the main thread either way. */
fun ImageView.load(url: String, @ColorRes placeholderColor: Int, onLoaded: () -> Unit) {
    setImageDrawable(ColorDrawable(context.getColor(placeholderColor)))
    MainScope().launch {
        val bitmap = ImgUtil.download(url)
        if (bitmap != null) setImageBitmap(bitmap)
        onLoaded()
    }
}

fun View.setBackgroundColor(color: MNColor) = setBackgroundColor(color.argb)
/** Sets the given sides of the padding, keeping the others. */
fun View.alterPadding(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) =
    setPadding(left, top, right, bottom)

/** As [alterPadding], from dimen resources. */
fun View.alterPaddingRes(@DimenRes left: Int? = null, @DimenRes top: Int? = null, @DimenRes right: Int? = null, @DimenRes bottom: Int? = null) =
    alterPadding(left?.let(::resolveDimen) ?: paddingLeft, top?.let(::resolveDimen) ?: paddingTop,
        right?.let(::resolveDimen) ?: paddingRight, bottom?.let(::resolveDimen) ?: paddingBottom)

object ColorPainter {
    /** Tints the view's background drawable with the colour resource. */
    fun paintBackground(view: View, @ColorRes color: Int) = view.background?.mutate()?.setTint(view.context.getColor(color))
}
