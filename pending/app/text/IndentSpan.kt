/*
 * Leading-margin span that works out its spacing once from the margin and line offsets, then
 * paints a filled circle of diameter gap, shifted right by margin, only on the line where the span
 * begins. getLeadingMargin reads extent and drawLeadingMargin reads indent, so both depend only on
 * constructor arguments.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

import drawing.DrawStyle
import drawing.Fill

import kotlin.math.abs

import rounding.FloatRounding

import units.Density

/**
 * [LeadingMarginSpan] that draws a filled marker in the margin of the line where the span starts.
 */
class IndentSpan(
    val margin: Float,
    val gap: Float,
    linePaddingOffset: Float,
    density: Density,
    lineRightOffset: Float
) : LeadingMarginSpan {
    val indent = FloatRounding.fastRoundToInt(margin + linePaddingOffset)
    /**
     * Example: margin 10, linePaddingOffset 2 and lineRightOffset 8 give indent 12 and extent -4,
     * so the leading margin is 4.
     */
    val extent = FloatRounding.fastRoundToInt(lineRightOffset) - indent

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (canvas == null) return
        // This value is the vertical midpoint of the line, used as the circle's centre y, not a
        // radius.
        val radius = (top + bottom) / 2f
        // Clamped so a margin wider than x never places the circle left of 0.
        var left = x - indent
        if (left < 0) left = 0

        // text must be Spanned or the cast throws. Comparing the span start with the line start
        // limits drawing to the span's first line.
        if ((text as Spanned).getSpanStart(this) == start && paint != null) {
            val oldStyle = paint.style
            val drawStyle: DrawStyle = Fill
            when (drawStyle) {
                Fill -> paint.style = Paint.Style.FILL
                else -> throw NoWhenBranchMatchedException()
            }
            val alpha = Float.NaN
            var oldAlpha: Int? = null
            // alpha is only applied when it is a real value
            if (!alpha.isNaN()) {
                oldAlpha = paint.alpha
                paint.alpha = Math.rint(alpha.toDouble()).toFloat().toInt()
            }
            drawCircle(canvas, left, radius, paint)
            if (oldAlpha != null) {
                paint.alpha = oldAlpha
            }
            // The paint is shared with the rest of the text drawing, so its style is restored
            // after the circle is drawn.
            paint.style = oldStyle
        }
    }

    private fun drawCircle(canvas: Canvas, x: Int, y: Float, paint: Paint) {
        val left = x + margin
        val right = left + gap
        // Example: x 0, margin 10, gap 6 and y 20 give the oval bounds (10, 17, 16, 23), a circle
        // of diameter 6.
        canvas.drawOval(RectF(left, y - gap / 2, right, y + gap / 2), paint)
    }

    /**
     * Reserves space only when extent is negative, and then as many pixels as extent is below
     * zero.
     */
    override fun getLeadingMargin(first: Boolean): Int = if (extent >= 0) 0 else abs(extent)
}
