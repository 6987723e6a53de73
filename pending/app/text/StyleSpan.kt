/*
 * Character span that copies a DrawStyle onto the TextPaint used for its text. Fill switches to
 * filled glyphs, while Stroke switches to outlined glyphs and also copies width, miter, join, cap
 * and path effect.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import drawing.DrawStyle
import drawing.Fill
import drawing.Stroke

class StyleSpan(val style: DrawStyle): CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        paint ?: return
        return when (val drawStyle = style) {
            Fill -> {
                paint.style = Paint.Style.FILL
            }
            is Stroke -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = drawStyle.width
                paint.strokeMiter = drawStyle.miter
                // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL, and any other code falls
                // back to MITER; cap codes map the same way, with BUTT as the fallback.
                paint.strokeJoin = when (drawStyle.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                paint.strokeCap = when (drawStyle.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // A null path effect clears any effect left on the paint by earlier drawing.
                paint.pathEffect = drawStyle.pathEffect?.nativePathEffect
            }
        }
    }
}
