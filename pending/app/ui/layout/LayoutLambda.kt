/*
 * Packs four unrelated callbacks into one Function1 class. Each constructor stores its arguments
 * in the generic first to fourth and intValue slots and fixes kind; invoke casts those slots back
 * according to kind. Kind 0 builds an h_2 from motion specs. Kind 1 records an anchor's
 * coordinates, its width, and the room left above or below it in the window. Kind 2 places three
 * lists of measured items, and kind 3 places a column by alignment and precomputed vertical
 * offsets. Because invoke relies on these casts, a slot filled by one constructor must only be
 * read by the branch with the same kind.
 */
package app.ui.layout

import android.graphics.Rect
import androidx.compose.animation.h_2
import androidx.compose.animation.j_2
import animspec.MotionSpec
import arrange.ChildData
import arrange.ColumnConfig
import callbacks.SpecCallback
import geometry.BoundsRect
import geometryext.RectFactory
import geometryext.SizeConversions
import helpers.OffsetLambda
import kotlin.jvm.internal.Ref
import lambdas.StatelessLambda
import mathutil.FloatRounding
import measure.MeasureHost
import measure.MeasuredItem
import measure.PlaceScope
import measure.ProductInfo
import runtime.IntValueState
import runtime.ValueState
import transition.ResizeTransform
import transition.TransitionScope

/** Shared callback; [kind] selects which of the behaviours in [invoke] runs. */
class LayoutLambda : Function1<Any?, Any?> {
    /**
     * Chooses the invoke branch: 0 builds a transform, 1 updates anchor states, 2 places three
     * item lists, and any other value, which only the kind-3 constructor sets, places a column.
     */
    @JvmField val kind: Int
    /**
     * first to fourth hold constructor arguments as Any? and get their real types back from casts
     * in invoke. intValue is the width for kind 3, the margin for kind 1, the offset for kind 0
     * and the height for kind 2.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val intValue: Int

    /**
     * Kind 3: offsets needs at least one entry per placeable, since invoke indexes it in step with
     * the array; width is the space the alignments position items within.
     */
    constructor(
        placeables: Array<MeasuredItem>,
        config: ColumnConfig,
        width: Int,
        host: MeasureHost,
        offsets: IntArray,
    ) {
        kind = 3
        first = placeables
        second = config
        intValue = width
        third = host
        fourth = offsets
    }

    /**
     * Kind 1: the three states are written by invoke each time new coordinates arrive, and margin
     * is kept clear at the top and bottom of the visible frame.
     */
    constructor(
        anchor: WindowAnchor,
        margin: Int,
        coordinatesState: ValueState,
        widthState: IntValueState,
        heightState: IntValueState,
    ) {
        kind = 1
        first = anchor
        intValue = margin
        second = coordinatesState
        third = widthState
        fourth = heightState
    }

    constructor(
        motionSpec: MotionSpec,
        enterSpec: MotionSpec,
        exitSpec: MotionSpec,
        offset: Int,
        sizeSpec: MotionSpec,
    ) {
        // Kind 0: motionSpec drives both the OffsetLambda part and the StatelessLambda(9) part.
        // enterSpec and exitSpec supply the other halves, offset feeds OffsetLambda, and sizeSpec
        // ends up in the ResizeTransform.
        kind = 0
        first = motionSpec
        second = enterSpec
        third = exitSpec
        intValue = offset
        fourth = sizeSpec
    }

    /**
     * Kind 2: crossAxisSize is a shared Ref, so placement uses the value stored in it when invoke
     * runs, not the value it had at construction.
     */
    constructor(
        placeables: ArrayList<*>,
        horizontalPlaceables: ArrayList<*>,
        verticalPlaceables: ArrayList<*>,
        crossAxisSize: Ref.IntRef,
        height: Int,
    ) {
        kind = 2
        first = placeables
        second = horizontalPlaceables
        third = verticalPlaceables
        fourth = crossAxisSize
        intValue = height
    }

    override fun invoke(value: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val motionSpec = first as MotionSpec
                val enterSpec = second as MotionSpec
                val exitSpec = third as MotionSpec
                val sizeSpec = fourth as MotionSpec
                val transform: h_2
                // When the current target's index is 1, OffsetLambda goes on the exit side and
                // StatelessLambda(9) on the enter side; for any other index the two swap.
                if (((value as TransitionScope).currentTarget() as TargetState).index == 1) {
                    val enter = j_2.e(StatelessLambda(9), motionSpec)
                        .combine(j_2.b(enterSpec, 2))
                    val exit = j_2.c(exitSpec, 2)
                        .combine(j_2.g(OffsetLambda(intValue, 1), motionSpec))
                    transform = h_2(enter, exit)
                } else {
                    val enter = j_2.e(OffsetLambda(intValue, 1), motionSpec)
                        .combine(j_2.b(enterSpec, 2))
                    val exit = j_2.g(StatelessLambda(9), motionSpec)
                        .combine(j_2.c(exitSpec, 2))
                    transform = h_2(enter, exit)
                }
                transform.d = ResizeTransform(SpecCallback(15, sizeSpec))
                transform
            }
            1 -> {
                val anchor = first as WindowAnchor
                val coordinatesState = second as ValueState
                val widthState = third as IntValueState
                val heightState = fourth as IntValueState
                val coordinates = value as ProductInfo
                coordinatesState.value = coordinates
                // upper half of the packed size
                widthState.update((coordinates.packedSize() shr 32).toInt())

                val view = anchor.view
                val visibleRect = Rect()
                view.getWindowVisibleDisplayFrame(visibleRect)
                val top = visibleRect.top
                val bottom = visibleRect.bottom

                // Reads back the coordinates just stored. Detached coordinates give
                // BoundsRect.empty instead of window bounds.
                val current = coordinatesState.value as ProductInfo?
                val bounds = if (current != null && current.isAttached()) {
                    RectFactory.fromOffsetAndSize(current.toWindowOffset(0L), SizeConversions.toSize(current.packedSize()))
                } else {
                    BoundsRect.empty
                }

                // The margin shrinks the usable frame at both ends.
                val visibleTop = top + intValue
                val visibleBottom = bottom - intValue
                val boundsTop = bounds.top

                // Room left above or below the anchor inside the visible window frame
                val visibleHeight = if (!(boundsTop > bottom) && !(bounds.bottom < top)) {
                    // When the anchor overlaps the frame vertically, the larger gap wins. Example:
                    // frame 0 to 2000, margin 16, anchor 500 to 600: above is 500 - 16 = 484,
                    // below is 1984 - 600 = 1384, so the result is 1384.
                    FloatRounding.round(Math.max(boundsTop - visibleTop, visibleBottom - bounds.bottom))
                } else {
                    // An anchor lying wholly above or below the frame leaves the whole inset frame
                    // height.
                    visibleBottom - visibleTop
                }

                // Clamped so an anchor reaching past the margins never yields a negative height.
                heightState.update(Math.max(visibleHeight, 0))
                Unit
            }
            2 -> {
                val placeables = first as ArrayList<*>
                val horizontalPlaceables = second as ArrayList<*>
                val verticalPlaceables = third as ArrayList<*>
                val crossAxisSize = fourth as Ref.IntRef
                val scope = value as PlaceScope
                for (index in 0 until placeables.size) {
                    // The first list is spread along the top edge in crossAxisSize steps: index 2
                    // with a cross size of 50 lands at x 100, y 0.
                    PlaceScope.placeChild(scope, placeables[index] as MeasuredItem, crossAxisSize.element * index, 0)
                }
                for (index in 0 until horizontalPlaceables.size) {
                    val placeable = horizontalPlaceables[index] as MeasuredItem
                    // Bottom-aligned at x 0 within intValue: a height of 100 and an item 30 high
                    // give y 70. The vertical list below follows the same rule.
                    PlaceScope.placeChild(scope, placeable, 0, intValue - placeable.height)
                }
                for (index in 0 until verticalPlaceables.size) {
                    val placeable = verticalPlaceables[index] as MeasuredItem
                    PlaceScope.placeChild(scope, placeable, 0, intValue - placeable.height)
                }
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val placeables = first as Array<MeasuredItem>
                val config = second as ColumnConfig
                val host = third as MeasureHost
                val offsets = fourth as IntArray
                val scope = value as PlaceScope
                var index = 0
                for (placeable in placeables) {
                    // Items whose parent data is not ChildData, or that have no alignment, fall
                    // back to config.alignment.
                    val data = placeable.parentData() as? ChildData
                    val layoutDirection = host.layoutDirection
                    val alignment = data?.alignment
                    // A child's own alignment takes precedence over the shared one
                    PlaceScope.placeChildAt(
                        scope,
                        placeable,
                        if (alignment != null) {
                            alignment.position(intValue, placeable.width, layoutDirection)
                        } else {
                            // config.alignment.align takes the item width before the available
                            // width, the reverse of the argument order in alignment.position
                            // above.
                            config.alignment.align(placeable.width, intValue, layoutDirection)
                        },
                        offsets[index],
                    )
                    // index advances with each placeable, so every item reads the offset at its
                    // own position in the array.
                    index++
                }
                Unit
            }
        }
    }
}
