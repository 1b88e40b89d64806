package com.syrino.android.features.peopleexplorer.components

import android.content.Context
import android.graphics.*
import android.view.View
import com.syrino.android.data.models.Person
import com.syrino.android.extensions.dp
import com.syrino.android.ui.components.ViewComponentModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import kotlin.math.*

/** The member's initials amid a ring of their similar members', each linked to them. */
class PeopleGraphComponent(private val person: Person) : BaseComponent<ViewComponentModel, View>(ViewComponentModel()) {
    override fun createView(context: Context) = object : View(context) {
        override fun onMeasure(w: Int, h: Int) = setMeasuredDimension(MeasureSpec.getSize(w), dp(240))

        override fun onDraw(canvas: Canvas) {
            val paint = Paint().apply { textAlign = Paint.Align.CENTER; textSize = dp(12).toFloat() }
            val (x0, y0) = width / 2f to height / 2f
            val ring = person.similarMembersList
            (listOf(person.fullName) + ring.map { it.fullName }).forEachIndexed { i, name ->
                val a = 2 * PI * i / ring.size
                val r = if (i == 0) 0f else y0 - dp(24)
                val (x, y) = x0 + r * cos(a).toFloat() to y0 + r * sin(a).toFloat()
                paint.color = Color.GRAY
                canvas.drawLine(x0, y0, x, y, paint)
                paint.color = Color.WHITE
                canvas.drawText(name.split(' ').joinToString("") { it.take(1) }, x, y, paint)
            }
        }
    }

    companion object {
        fun create(person: Person) = PeopleGraphComponent(person)
    }
}
