/*
 * Runs TriangleCanvasDrawer on a 100 by 100 CanvasDrawScope and records, in call order, the colour
 * of each drawRect and drawPath instead of drawing it.
 */
package app.ui.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TriangleCanvasDrawerTest {

    /** The frame is painted in the fill colour, its window cleared, and the corner marks drawn in the line colour. */
    @Test
    fun paintsTheFrameInTheFillColorAndTheCornerMarksInTheLineColor() {
        val colors = mutableListOf<Color>()
        // Density 1, so the 10, 4 and 20 dp arguments are 10, 4 and 20 px.
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(android.graphics.Canvas()), Size(100f, 100f)) {
            val scope = this
            // The delegate forwards every other call to the real scope; both overrides append to
            // one list, so the order across rectangles and paths is checked.
            TriangleCanvasDrawer(10.dp, 4.dp, 20.dp, lineColor = Color.Red, fillColor = Color.Blue)(object : DrawScope by scope {
                override fun drawRect(color: Color, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) { colors += color }
                override fun drawPath(path: Path, color: Color, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) { colors += color }
            })
        }
        // Exactly three recorded calls: any extra rectangle or path would lengthen the list and
        // fail.
        assertEquals(listOf(Color.Blue, Color.Transparent, Color.Red), colors)
    }
}
