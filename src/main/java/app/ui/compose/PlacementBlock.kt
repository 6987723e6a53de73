/*
 * Places a single measured child during placement, with the type selecting the call;
 * CartItemLayoutMeasure uses types 0, 2 and 3. place keeps x as given whatever the layout
 * direction, placeRelative mirrors x in right-to-left layouts, and placeRelativeWithLayer also
 * places on a graphics layer.
 */
package app.ui.compose

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.layout.Placeable as r0_2

class PlacementBlock(
    val placeable: r0_2,
    val type: Int,
) : Function1<PlacementScope, Unit> {
    override fun invoke(scope: PlacementScope) {
        // Most types place at the origin through place, placeRelative or placeRelativeWithLayer; only 15 and the default
        // compute an offset.
        when (type) {
            // Types 0 and 3, both used by CartItemLayoutMeasure, place identically; only the type
            // number differs.
            0 -> {
                with(scope) { placeable.place(0, 0) }
                return
            }
            1 -> {
                with(scope) { placeable.placeRelative(0, 0) }
                return
            }
            // Type 2 serves CartItemLayoutMeasure's type-1 path and is the only one of its three
            // types that mirrors.
            2 -> {
                with(scope) { placeable.placeRelative(0, 0) }
                return
            }
            3 -> {
                with(scope) { placeable.place(0, 0) }
                return
            }
            4 -> {
                with(scope) { placeable.place(0, 0) }
                return
            }
            5 -> {
                with(scope) { placeable.place(0, 0) }
                return
            }
            6 -> {
                with(scope) { placeable.place(0, 0) }
                return
            }
            7 -> {
                // Type 7 alone adds a graphics layer; no layer block is passed, so default layer
                // settings apply.
                with(scope) { placeable.placeRelativeWithLayer(0, 0) }
                return
            }
            8 -> {
                with(scope) { placeable.place(0, 0) }
                return
            }
            9 -> {
                with(scope) { placeable.place(0, 0) }
                return
            }
            10 -> {
                with(scope) { placeable.place(0, 0) }
                return
            }
            11 -> {
                with(scope) { placeable.placeRelative(0, 0) }
                return
            }
            12 -> {
                with(scope) { placeable.place(0, 0) }
                return
            }
            13 -> {
                with(scope) { placeable.placeRelative(0, 0) }
                return
            }
            14 -> {
                with(scope) { placeable.placeRelative(0, 0) }
                return
            }
            15 -> {
                // Places at x 0 for left-to-right layouts; mirrored (parent width minus the placeable's width)
                // otherwise.
                with(scope) { placeable.placeRelative(0, 0) }
                return
            }
            16 -> {
                with(scope) { placeable.placeRelative(0, 0) }
                return
            }
            17 -> {
                with(scope) { placeable.placeRelative(0, 0) }
                return
            }
            18 -> {
                with(scope) { placeable.place(0, 0) }
                return
            }
            19 -> {
                with(scope) { placeable.place(0, 0) }
                return
            }
            else -> {
                // Half the difference of width and height, truncated: 100 and 60 give i 20 and a
                // placement at (-20, 20); i turns negative when the height exceeds the width.
                val i = (placeable.width - placeable.height) / 2
                // The negative x shifts the child left by i and the positive y moves it down by
                // the same amount. place applies this without mirroring, and a square child lands
                // at the origin.
                with(scope) { placeable.place(-i, i) }
            }
        }
    }
}
