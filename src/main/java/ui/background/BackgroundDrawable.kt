/*
 * Fills a given path with a solid color or a vertical linear gradient taken from BackgroundParams,
 * rounding its corners with a CornerPathEffect.
 */
package ui.background

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable

class BackgroundDrawable(
    val shape: Path,
    val params: BackgroundParams,
    context: Context,
    density: Float,
) : ColorDrawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // Float.MIN_VALUE marks an unset radius, replaced by density divided by scaled density
        // times 1.5 and written back into the shared params; density 3 with scaled density 3 gives
        // 1.5.
        if (params.cornerRadius == Float.MIN_VALUE) {
            params.cornerRadius = density / context.resources.displayMetrics.scaledDensity * 1.5f
        }
        paint.pathEffect = CornerPathEffect(params.cornerRadius)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(shape, paint)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setBounds(l: Int, t: Int, r: Int, b: Int) {
        super.setBounds(l, t, r, b)
        val params = this.params
        // The gradient runs from top to bottom over the bounds height and is rebuilt on each
        // bounds change; with no gradient entries the solid background color is used instead.
        if (!params.gradient.isEmpty()) {
            paint.shader = LinearGradient(
                0f,
                0f,
                0f,
                (b - t).toFloat(),
                params.gradient.toIntArray(),
                null,
                Shader.TileMode.CLAMP
            )
        } else {
            paint.color = params.backgroundColor
        }
    }
}
