/*
 * RecyclerView decoration that paints its dividers with one Paint, made at construction, and
 * places each divider from a child's bottom edge.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.core.design.R

/**
 * Draws a one-pixel line between neighbouring items, inset by the margins.
 */
class BoxItemDividerDecoration(
    context: Context,
    private val startMargin: Int,
    private val endMargin: Int,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = context.getColor(R.color.ypay_default_500) }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The range stops before the last child. With zero or one child nothing is drawn; with
        // three children, lines go under children 0 and 1.
        for (i in 0 until parent.childCount - 1) {
            val bottom = parent.getChildAt(i).bottom.toFloat()
            // The rectangle covers the child's last pixel row. With width 400, padding 16 on each
            // side and margins 8, it spans x from 24 to 376.
            c.drawRect(
                (parent.paddingLeft + startMargin).toFloat(), bottom - 1,
                (parent.width - parent.paddingRight - endMargin).toFloat(), bottom, paint,
            )
        }
    }
}
