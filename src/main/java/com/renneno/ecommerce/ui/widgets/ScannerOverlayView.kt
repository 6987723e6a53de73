/*
 * Draws a scanner frame over the image. A translucent dark mask covers the whole view, with a
 * clear window cut out of it. The window is inset 40 dp at each side, its height is 0.57 of its
 * width, and it is centred vertically. White L-shaped marks are then stroked at the window's four
 * corners. The hardware layer set in init keeps the CLEAR draw inside this view's own layer, so
 * the window also erases whatever super.onDraw painted there.
 */
package com.renneno.ecommerce.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.util2.dpToPx

class ScannerOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private val frameRect = RectF()

    private val horizontalPadding = context.dpToPx(40f)
    private val strokeWidth = context.dpToPx(8f)
    private val cornerLength = context.dpToPx(49f)
    private val frameColor = Color.WHITE
    private val overlayColor = Color.parseColor("#99000000") // 60% czarny

    init {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Example: width 1080 px and 120 px padding give frameWidth 840 and frameHeight 478.8.
        // With height 1920, topOffset is 720.6, so the rect is 120, 720.6, 960, 1199.4.
        val frameWidth = width - 2 * horizontalPadding
        val frameHeight = frameWidth * 0.57f
        val topOffset = (height - frameHeight) / 2f

        frameRect.set(
            horizontalPadding,
            topOffset,
            width - horizontalPadding,
            height - topOffset
        )

        // 1. Draw semi-transparent black background
        maskPaint.style = Paint.Style.FILL
        maskPaint.color = overlayColor
        // drawPaint fills the entire canvas, ignoring padding and bounds.
        canvas.drawPaint(maskPaint)

        // 2. Cut out the frame rectangle
        maskPaint.xfermode = clearXfermode
        canvas.drawRect(frameRect, maskPaint)
        // The xfermode is reset so the corner strokes below paint normally instead of clearing.
        maskPaint.xfermode = null

        // 3. Draw corner lines
        maskPaint.style = Paint.Style.STROKE
        maskPaint.color = frameColor
        maskPaint.strokeWidth = strokeWidth
        // A miter join gives each L a sharp outer corner where its two lines meet.
        maskPaint.strokeJoin = Paint.Join.MITER

        // Each moveTo starts a separate subpath, so the four corners stay unconnected in one path.
        val path = Path()
        val r = frameRect

        // Top-left
        path.moveTo(r.left, r.top + cornerLength)
        path.lineTo(r.left, r.top)
        path.lineTo(r.left + cornerLength, r.top)

        // Top-right
        path.moveTo(r.right, r.top + cornerLength)
        path.lineTo(r.right, r.top)
        path.lineTo(r.right - cornerLength, r.top)

        // Bottom-left
        path.moveTo(r.left, r.bottom - cornerLength)
        path.lineTo(r.left, r.bottom)
        path.lineTo(r.left + cornerLength, r.bottom)

        // Bottom-right
        path.moveTo(r.right, r.bottom - cornerLength)
        path.lineTo(r.right, r.bottom)
        path.lineTo(r.right - cornerLength, r.bottom)

        // The 8 dp stroke is centred on the window edge, so half of it lies inside the cut-out and
        // half over the mask.
        canvas.drawPath(path, maskPaint)
    }
}
