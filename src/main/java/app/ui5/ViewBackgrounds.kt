package app.ui5

import android.graphics.Path
import android.graphics.RectF
import android.widget.TextView
import ui.background.BackgroundDrawable
import ui.background.BackgroundParams

public fun TextView.applyLineHighlight(params: BackgroundParams) {
    val layout = layout

    // Before layout exists, the whole measured box is highlighted.
    val path = if (layout == null) {
        Path().apply {
            addRect(
                0f,
                0f,
                measuredWidth.toFloat(),
                measuredHeight.toFloat(),
                Path.Direction.CCW
            )
        }
    } else {
        Path().apply {
            val rect = RectF()

            for (i in 0 until layout.lineCount) {
                val lineLayout = this@applyLineHighlight.layout
                val start = lineLayout.getLineStart(i)
                val end = lineLayout.getLineEnd(i)

                // Lines holding nothing or only a newline get no rectangle, leaving a gap in the
                // highlight.
                val emptyLine = end - start == 1 && lineLayout.text[start] == '\n' || start == end

                if (emptyLine) {
                    continue
                }

                rect.set(
                    layout.getLineLeft(i),
                    layout.getLineTop(i).toFloat(),
                    layout.getLineRight(i),
                    layout.getLineBottom(i).toFloat()
                )

                // Layout coordinates start inside the padding, so shift them into view
                // coordinates.
                rect.offset(paddingStart.toFloat(), paddingTop.toFloat())

                // Float.MIN_VALUE marks unset padding; the defaults are 30 horizontally and 0
                // vertically.
                val currentHorizontal = params.paddingHorizontal.takeUnless { it == Float.MIN_VALUE } ?: 30f
                val currentVertical = params.paddingVertical.takeUnless { it == Float.MIN_VALUE } ?: 0f

                rect.set(
                    rect.left - currentHorizontal,
                    rect.top - currentVertical,
                    rect.right + currentHorizontal,
                    rect.bottom + currentVertical
                )

                addRect(rect, Path.Direction.CCW)
            }
        }
    }

    background = BackgroundDrawable(path, params, context, textSize)
}
