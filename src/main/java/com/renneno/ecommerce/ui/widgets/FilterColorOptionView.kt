/*
 * Draws a round colour swatch: a circle filled with optionColor, centred in the view. A ring in
 * the divider colour is added only when the colour is pure white.
 */
package com.renneno.ecommerce.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import pl.com.renneno.ecommerce.R
import app.util2.dpToPx

class FilterColorOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    @ColorInt
    var optionColor: Int = Color.BLACK
        set(value) {
            field = value
            // Redraws as soon as the colour changes.
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val borderWidth = context.dpToPx(1f)

    private val borderColor = context.getColor(R.color.colorDivider)

    override fun onDraw(canvas: Canvas) {
        val centerX = width / 2f
        val centerY = height / 2f
        // The radius comes from the width alone, inset by the border width. For example, width 40
        // px and border 3 px give radius 17. A view shorter than it is wide clips the circle.
        val radius = (width / 2f) - borderWidth

        paint.style = Paint.Style.FILL
        paint.color = optionColor

        canvas.drawCircle(centerX, centerY, radius, paint)

        // This is an exact match with opaque white, so near-white or translucent white gets no
        // ring.
        if (optionColor == Color.WHITE) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = borderWidth
            paint.color = borderColor
            canvas.drawCircle(centerX, centerY, radius, paint)
        }
    }
}
