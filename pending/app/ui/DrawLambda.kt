/*
 * Performs one drawing or layer update chosen by an integer kind, always reading the current value
 * from the shared ComposeState at call time. Color kinds fill a DrawArea with a rectangle. Number
 * kinds copy the value as a float into a LayerScope property: alpha, scaleX or rotationZ. Kinds 2
 * and 5 return a packed offset instead of Unit. Both the argument and the state value must have
 * the types the kind casts to, or the call throws.
 */
package app.ui

import app.drawing.DrawArea
import app.graphics.ColorValue
import app.graphics.LayerScope
import app.state.ComposeState
import app.unit.PackedOffset

class DrawLambda(
    private val source: ComposeState,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (this.kind) {
            1 -> with(p0 as DrawArea) { drawRect(color = (source.value as ColorValue).value) }
            0 -> {
                with(p0 as DrawArea) {
                    val baseColor = (source.value as ColorValue).value
                    // Fills with the state color passed through ColorValue.withAlpha with 0.3f.
                    val shimmerColor = ColorValue.withAlpha(0.3f, baseColor)
                    drawRect(color = shimmerColor)
                }
            }
            13 -> with(p0 as LayerScope) { this.alpha = (source.value as Number).toFloat() }
            // x stays 0, y is packed into the low 32 bits
            2 -> return PackedOffset((0L shl 32) or ((source.value as Number).toInt().toLong() and 0xFFFFFFFFL))
            12 -> with(p0 as LayerScope) { this.alpha = (source.value as Number).toFloat() }
            3 -> with(p0 as LayerScope) { this.alpha = (source.value as Number).toFloat() }
            4 -> with(p0 as LayerScope) { this.alpha = (source.value as Number).toFloat() }
            16 -> with(p0 as LayerScope) { this.scaleX = (source.value as Number).toFloat() }
            // Masking with 0xFFFFFFFF keeps a negative y inside the low half, so the high x half
            // stays zero. For -5 the long is 0x00000000FFFFFFFB. toInt drops any fraction first,
            // so 12.8 becomes 12.
            5 -> return PackedOffset((0L shl 32) or ((source.value as Number).toInt().toLong() and 0xFFFFFFFFL))
            7 -> with(p0 as LayerScope) { this.alpha = (source.value as Number).toFloat() }
            14 -> with(p0 as DrawArea) {
                val c = (source.value as ColorValue).value
                // An unspecified color draws nothing and leaves the area untouched.
                if (c != ColorValue.Unspecified) drawRect(color = c)
            }
            15 -> with(p0 as LayerScope) { this.scaleX = (source.value as Number).toFloat() }
            6 -> with(p0 as LayerScope) { this.alpha = (source.value as Number).toFloat() }
            8 -> with(p0 as LayerScope) { this.rotationZ = (source.value as Number).toFloat() }
            9 -> with(p0 as DrawArea) { drawRect(color = (source.value as ColorValue).value) }
            10 -> with(p0 as LayerScope) { this.alpha = (source.value as Number).toFloat() }
            11 -> with(p0 as LayerScope) { this.alpha = (source.value as Number).toFloat() }
            17 -> with(p0 as LayerScope) { this.alpha = (source.value as Number).toFloat() }
            18 -> with(p0 as LayerScope) { this.alpha = (source.value as Number).toFloat() }
            else -> with(p0 as LayerScope) { val current = source.value
                    this.alpha = (current as Number).toFloat()
                }
        }
        // Every kind except 2 and 5 ends here and returns Unit.
        return Unit
    }
}
