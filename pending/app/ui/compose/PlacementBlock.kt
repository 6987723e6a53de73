package app.ui.compose

import androidx.compose.ui.unit.LayoutDirection
import f7.q0_2
import f7.r0_2

class PlacementBlock(
    val placeable: r0_2,
    val type: Int,
) : Function1<q0_2, Unit> {
    override fun invoke(scope: q0_2) {
        // Most types place at the origin through q0_2.g, q0_2.i or q0_2.o; only 15 and the default
        // compute an offset.
        when (type) {
            0 -> {
                q0_2.g(scope, placeable, 0, 0)
                return
            }
            1 -> {
                q0_2.i(scope, placeable, 0, 0)
                return
            }
            2 -> {
                q0_2.i(scope, placeable, 0, 0)
                return
            }
            3 -> {
                q0_2.g(scope, placeable, 0, 0)
                return
            }
            4 -> {
                q0_2.g(scope, placeable, 0, 0)
                return
            }
            5 -> {
                q0_2.g(scope, placeable, 0, 0)
                return
            }
            6 -> {
                q0_2.g(scope, placeable, 0, 0)
                return
            }
            7 -> {
                q0_2.o(scope, placeable, 0, 0, null, 12)
                return
            }
            8 -> {
                q0_2.g(scope, placeable, 0, 0)
                return
            }
            9 -> {
                q0_2.g(scope, placeable, 0, 0)
                return
            }
            10 -> {
                q0_2.g(scope, placeable, 0, 0)
                return
            }
            11 -> {
                q0_2.i(scope, placeable, 0, 0)
                return
            }
            12 -> {
                q0_2.g(scope, placeable, 0, 0)
                return
            }
            13 -> {
                q0_2.i(scope, placeable, 0, 0)
                return
            }
            14 -> {
                q0_2.i(scope, placeable, 0, 0)
                return
            }
            15 -> {
                // Places at x 0 for left-to-right layouts or when scope.f() is 0; otherwise x is
                // scope.f() minus placeable.d.
                if (scope.d() === LayoutDirection.Ltr || scope.f() == 0) {
                    q0_2.b(
                        scope,
                        placeable,
                    )
                    placeable.g0(d8.j_2.d(0L, placeable.w), 0.0f, null)
                } else {
                    // Example: scope.f() 400 and placeable.d 360 give x 40.
                    val x = scope.f() - placeable.d
                    val y = 0
                    q0_2.b(scope, placeable)
                    // Packed offset: x in the high 32 bits, y in the low 32 bits
                    placeable.g0(
                        d8.j_2.d(
                            (y.toLong() and 4294967295L) or ((x - y).toLong() shl 32),
                            placeable.w,
                        ),
                        0.0f,
                        null,
                    )
                }
                return
            }
            16 -> {
                q0_2.i(scope, placeable, 0, 0)
                return
            }
            17 -> {
                q0_2.i(scope, placeable, 0, 0)
                return
            }
            18 -> {
                q0_2.g(scope, placeable, 0, 0)
                return
            }
            19 -> {
                q0_2.g(scope, placeable, 0, 0)
                return
            }
            else -> {
                // Half the difference of d and e, truncated: d 100 and e 60 give i 20 and a
                // placement at (-20, 20); i turns negative when e exceeds d.
                val i = (placeable.d - placeable.e) / 2
                q0_2.g(scope, placeable, -i, i)
            }
        }
    }
}
