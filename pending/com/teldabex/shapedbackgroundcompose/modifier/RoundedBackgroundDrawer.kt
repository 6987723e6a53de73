/*
 * Draws a rounded background behind each non-empty line of laid-out text, and draws nothing when
 * no text result is given. It builds one path with one rectangle per line, widened by the padding,
 * and fills it with a vertical gradient or a solid color. A corner path effect rounds the path's
 * corners.
 */
package com.teldabex.shapedbackgroundcompose.modifier

import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import background.BackgroundParams

import h6.j0_2

import j6.d_2

import j7.s0_2

import w7.c_2
import w7.f_2

internal class RoundedBackgroundDrawer(
    val textBackgroundResult: s0_2?,
    val params: BackgroundParams,
    val padding: Long,
    val density: c_2
) : (d_2) -> Unit {
    override fun invoke(drawScope: d_2) {
        if (textBackgroundResult == null) return
        val textLayoutResult = textBackgroundResult.b
        val colors = params.colors
        val canvas = drawScope.i0().o()

        val radius = params.cornerRadius
        val hPadding = params.horizontalPadding
        val vPadding = params.verticalPadding

        // Without a given radius, derive it from the font size
        if (f_2.c(radius, Float.NaN)) {
            // The derived radius is written back into the shared params, so later draws see a
            // non-NaN radius and skip this step.
            params.cornerRadius = density.W(drawScope.y0(padding) / 2.25f)
        }

        val paint = Paint()
        val canvasHeight = h6.d_2.a(canvas).height.toFloat()

        if (colors.isNotEmpty()) {
            // The gradient spans the whole canvas height rather than each line, so lower lines
            // take colors from lower in the gradient.
            paint.shader = j0_2.g(sx.r_2.a(0f, 0f), sx.r_2.a(0f, canvasHeight), colors, null)
        } else {
            paint.color = j0_2.x(params.backgroundColor)
        }
        paint.pathEffect = CornerPathEffect(density.e0(params.cornerRadius))

        val path = Path()
        for (line in 0 until textLayoutResult.f) {
            val lineStart = textBackgroundResult.g(line)
            val lineEnd = textLayoutResult.c(line, false)
            val text = textBackgroundResult.a.a
            // Skip empty lines and lines holding only a line break
            if ((lineEnd - lineStart != 1 || text.e[lineStart] != '\n') && lineStart != lineEnd) {
                // A NaN padding falls back to 30 horizontally and 0 vertically, used without
                // conversion. For example, a line spanning 100 to 200 gets a rectangle from 70 to
                // 230.
                val horizontalOffset = if (!f_2.c(hPadding, Float.NaN)) density.e0(hPadding) else 30f
                val verticalOffset = if (!f_2.c(vPadding, Float.NaN)) density.e0(vPadding) else 0f
                path.addRect(
                    RectF(
                        textBackgroundResult.e(line) - horizontalOffset,
                        textLayoutResult.f(line) - verticalOffset,
                        textBackgroundResult.f(line) + horizontalOffset,
                        textLayoutResult.b(line) + verticalOffset
                    ),
                    Path.Direction.CCW
                )
            }
        }
        // All line rectangles are drawn in one call with one paint.
        h6.d_2.a(canvas).drawPath(path, paint)
    }
}
