/*
 * Wraps one callback whose invoke picks a branch from type and casts target and scope differently
 * in each branch. Types 0 and 1 pass a value scaled by factor to layer.r. Type 2 advances a frame
 * clock held by a content renderer and divides the elapsed time by factor. Any other type uses
 * factor as an angle in degrees to derive two points from the drawing size, then draws items
 * between them. Points and sizes travel as Longs holding two Float bit patterns, with the first
 * value in the high 32 bits.
 */
package app.onboarding

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import l4.x0_2
import n6.c0_2
import n6.j0_2
import r5.q1
import r5.t1_2
import r5.z1_2

class PageEffectFunction(
    val factor: Float,
    val target: Any,
    val type: Int
) : Function1<Any, Any> {

    /**
     * Takes target before factor; both constructors fill the same three fields.
     */
    constructor(target: Any, factor: Float, type: Int) : this(factor, target, type)

    override fun invoke(scope: Any): Any {
        return if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    val items = target as List<*>
                    val drawScope = scope as p6.d_2
                    // Direction of the gradient from an angle given in degrees
                    val radians = factor / 180.0f * 3.141592653589793
                    val cosine = cos(radians).toFloat()
                    val sine = sin(radians).toFloat()
                    val width = Float.fromBits((drawScope.e() shr 32).toInt()).toDouble()
                    // Half of the diagonal of the drawing area
                    val radius = sqrt(
                        (width.pow(2.0).toFloat() +
                            Float.fromBits((drawScope.e() and 0xffffffffL).toInt()).toDouble().pow(2.0)
                                .toFloat()).toDouble()
                    ).toFloat() / 2.0f
                    // Packs (cosine * radius, sine * radius) into one Long and combines it with
                    // drawScope.n0() through m6.b_2.f; masking the low half keeps a negative
                    // sine's sign bits out of the high half.
                    val offset = m6.b_2.f(
                        drawScope.n0(),
                        ((cosine * radius).toRawBits().toLong() shl 32) or
                            ((sine * radius).toRawBits().toLong() and 0xffffffffL)
                    )
                    val offsetX = Float.fromBits((offset shr 32).toInt())
                    // endX is offsetX clamped to the range 0 to width.
                    val endX = Math.min(
                        if (offsetX < 0.0f) 0.0f else offsetX,
                        Float.fromBits((drawScope.e() shr 32).toInt())
                    )
                    val height = Float.fromBits((drawScope.e() and 0xffffffffL).toInt())
                    val offsetY = Float.fromBits((offset and 0xffffffffL).toInt())
                    // endY clamps offsetY to 0..height and then measures it from the bottom edge,
                    // so offsetY 100 in a 400-high area gives endY 300.
                    val endY = height - Math.min(
                        if (!(offsetY < 0.0f)) offsetY else 0.0f,
                        Float.fromBits((drawScope.e() and 0xffffffffL).toInt())
                    )
                    val end = (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
                    val sizeWidth = Float.fromBits((drawScope.e() shr 32).toInt())
                    val sizeHeight = Float.fromBits((drawScope.e() and 0xffffffffL).toInt())
                    // start is derived by m6.b_2.e from the full packed size and end.
                    val start = m6.b_2.e(
                        (sizeWidth.toRawBits().toLong() shl 32) or (sizeHeight.toRawBits().toLong() and 0xffffffffL),
                        end
                    )
                    // The c0_2 receives items together with start and end; the other arguments are
                    // fixed constants.
                    p6.d_2.l0(
                        drawScope,
                        c0_2(items, null, start, end),
                        0L,
                        drawScope.e(),
                        0.0f,
                        null,
                        null,
                        0,
                        122
                    )
                    return Unit
                } else {
                    val contentRenderer = target as x0_2
                    val frameTime = scope as Long
                    val finished = contentRenderer.h()
                    val timeState = contentRenderer.g
                    // After contentRenderer.h() returns true, incoming frames change nothing.
                    if (!finished) {
                        // A start time of Long.MIN_VALUE means no frame has been seen yet, so the
                        // first frame becomes the start, sets the running flag and yields an
                        // elapsed time of 0.
                        if ((e6.l_2.t(timeState.e, timeState) as q1).c == Long.MIN_VALUE) {
                            timeState.j(frameTime)
                            val running = contentRenderer.a.a
                            (running as t1_2).value = true
                        }
                        var playTimeNanos = frameTime - (e6.l_2.t(timeState.e, timeState) as q1).c
                        // A non-zero factor divides the elapsed time, so 1_000_000 with factor 2
                        // gives 500_000; a factor of 0 leaves it unscaled and passes true to i.
                        if (factor != 0.0f) {
                            playTimeNanos = l70.c_2.c(playTimeNanos.toDouble() / factor)
                        }
                        // f.j receives the time only while contentRenderer.b is null.
                        if (contentRenderer.b == null) {
                            contentRenderer.f.j(playTimeNanos)
                        }
                        contentRenderer.i(factor == 0.0f, playTimeNanos)
                    }
                    return Unit
                }
            } else {
                val progress = target as z1_2
                val layer = scope as j0_2
                // The value is read as a Number, so value 0.5 with factor 200 sends 100 to
                // layer.r.
                layer.r((progress.value as Number).toFloat() * factor)
                return Unit
            }
        } else {
            val pagerState = target as y4.c_2
            val layer = scope as j0_2
            val layoutInfo = pagerState.d
            val pageSize = layoutInfo.c() + layoutInfo.b()
            // With factor 0.5 and c() + b() equal to 100, translation is 100, which is then
            // multiplied by layer.I0.a().
            val translation = factor * 2 * pageSize
            layer.r(layer.I0.a() * translation)
            return Unit
        }
    }
}
