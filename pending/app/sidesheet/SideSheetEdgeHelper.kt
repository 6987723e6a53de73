/*
 * Mirrors side sheet edge math for two sides. Side 0 uses the left margin and the view's right
 * edge, and any other side uses the right margin and the left edge, with offsets built from the
 * behavior's fields l, m, n and o. The companion adds two standalone helpers: one follows camera
 * info wrappers to an implementation of a requested type, and one recomputes a packed text range
 * after another range is deleted.
 */
package app.sidesheet

import android.view.View
import android.view.ViewGroup
import cameracore.CameraInfoSource
import camerainternal.ForwardingCameraInfo
import camerapipe.UnwrappableInfo
import com.google.android.material.sidesheet.SideSheetBehavior
import textrange.PackedRange
import textrange.PackedRanges
import typeinfo.TypeKey

class SideSheetEdgeHelper(
    val sideSheetBehavior: SideSheetBehavior<*>,
    val side: Int,
) {
    // 1 for the left sheet (side 0), 0 for the right one
    val sign: Int
        get() = when (side) {
            0 -> 1
            else -> 0
        }

    fun setMarginEdge(marginLayoutParams: ViewGroup.MarginLayoutParams, value: Int) {
        when (side) {
            0 -> marginLayoutParams.leftMargin = value
            else -> marginLayoutParams.rightMargin = value
        }
    }

    fun getViewEdge(view: View): Int = when (side) {
        0 -> view.right + sideSheetBehavior.o
        else -> view.left - sideSheetBehavior.o
    }

    fun getStartOffset(): Int = when (side) {
        // Clamped at zero, so a negative sum gives offset 0; the end offset below is not clamped.
        0 -> (sideSheetBehavior.n + sideSheetBehavior.o).coerceAtLeast(0)
        else -> (sideSheetBehavior.m - sideSheetBehavior.l - sideSheetBehavior.o).coerceAtLeast(0)
    }

    fun getEndOffset(): Int = when (side) {
        0 -> -sideSheetBehavior.l - sideSheetBehavior.o
        else -> sideSheetBehavior.m
    }

    companion object {
        @JvmStatic
        fun findImplementation(obj: CameraInfoSource, type: TypeKey): Any? = when (obj) {
            is UnwrappableInfo -> obj.unwrapAs(type)
            is ForwardingCameraInfo -> if (obj.getImplementation() != obj) {
                // Follows the forwarding chain; an object that forwards to itself ends the search
                // with null instead of recursing forever.
                findImplementation(obj.getImplementation(), type)
            } else {
                null
            }

            else -> null
        }

        // Moves or shrinks the packed range [target] after the packed range [deleted] was removed
        @JvmStatic
        fun shiftRangeForDeletion(target: Long, deleted: Long): Long {
            var start = PackedRange.start(target)
            var end = PackedRange.end(target)
            // The comparisons are strict, so ranges that only touch, such as 2..5 and 5..8, do not
            // count as overlapping and fall to the shift case below.
            if ((PackedRange.start(deleted) < PackedRange.end(target)) and
                (PackedRange.start(target) < PackedRange.end(deleted))
            ) {
                if ((PackedRange.start(deleted) <= PackedRange.start(target)) and
                    (PackedRange.end(target) <= PackedRange.end(deleted))
                ) {
                    // the deleted range covers the whole target
                    start = PackedRange.start(deleted)
                    end = start
                } else if ((PackedRange.start(target) <= PackedRange.start(deleted)) and
                    (PackedRange.end(deleted) <= PackedRange.end(target))
                ) {
                    // The deletion lies inside the target, which shrinks by the deleted length:
                    // target 2..10 with a deletion of length 2 at 4..6 becomes 2..8.
                    end -= PackedRange.length(deleted)
                } else {
                    val deletedStart = PackedRange.start(deleted)
                    // This is a partial overlap. If the deletion starts after the target, the tail
                    // is cut, so 2..10 minus 8..12 gives 2..8. Otherwise the head is cut and the
                    // rest slides left, so 2..10 minus 0..4 gives 0..6.
                    if (start >= PackedRange.end(deleted) || deletedStart > start) {
                        end = PackedRange.start(deleted)
                    } else {
                        start = PackedRange.start(deleted)
                        end -= PackedRange.length(deleted)
                    }
                }
            } else if (end > PackedRange.start(deleted)) {
                // With no overlap and an end past the deletion start, the target lies wholly after
                // the deletion and shifts left by the deleted length, so 10..12 after deleting
                // 2..5 becomes 7..9. A target before the deletion comes back unchanged.
                start -= PackedRange.length(deleted)
                end -= PackedRange.length(deleted)
            }
            return PackedRanges.of(start, end)
        }
    }
}
