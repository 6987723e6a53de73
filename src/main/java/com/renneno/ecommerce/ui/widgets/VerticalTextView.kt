/*
 * Draws text turned a quarter turn counter-clockwise. Measuring swaps the size constraints, and
 * drawing moves to the bottom edge and rotates, so the text layout fills the view's real bounds.
 */
package com.renneno.ecommerce.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        includeFontPadding = false
    }

    public override fun onDraw(canvas: Canvas) {
        // The superclass draw is skipped, so the current text color and drawable state must be
        // copied onto the paint before each layout draw.
        paint.color = currentTextColor
        paint.drawableState = drawableState
        val yOffset = height.toFloat()
        val saveCount = canvas.save()
        canvas.translate(0f, yOffset)
        try {
            // Rotate so the text reads bottom-to-top
            canvas.apply {
                rotate(-90f)
                // After rotating, x runs up the view and y runs right, so left padding shifts
                // along the text.
                translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
            }
            layout.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    // Measure with swapped specs, then swap the result back for the rotated text
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        // For example, text measured at 200 by 40 yields a view 40 wide and 200 tall.
        setMeasuredDimension(measuredHeight, measuredWidth)
    }
}
