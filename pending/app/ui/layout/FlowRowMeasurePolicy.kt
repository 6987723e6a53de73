/*
 * Lays out items left to right in rows, starting a new row when the next item plus horizontal
 * spacing would pass the constraint's maximum width. measure walks the items once and keeps the
 * open row's width and tallest height in shared IntRefs. flushRow closes a row, records its top
 * offset, and grows the running height and the widest row seen. It must run once more after the
 * loop so the last open row is recorded. The rows and offsets then go to FlowRowPlacement, which
 * positions the items.
 */
package app.ui.layout

import constraints.ConstraintBits
import kotlin.jvm.internal.Ref
import measure.LayoutOutcome
import measure.MeasurableItem
import measure.MeasureHost
import measure.MeasuredItem
import measure.SizingPolicy

/**
 * horizontalSpacing is rounded through host.roundPx, added between items in a row and counted in
 * the row width; verticalSpacing is rounded the same way and added between rows only.
 */
class FlowRowMeasurePolicy(
    @JvmField val horizontalSpacing: Float,
    @JvmField val verticalSpacing: Float,
) : SizingPolicy {
    override fun measure(
        host: MeasureHost,
        list: List<MeasurableItem>,
        l: Long,
    ): LayoutOutcome {
        val rows = ArrayList<List<MeasuredItem>>()
        val rowHeights = ArrayList<Int>()
        val rowOffsets = ArrayList<Int>()
        val maxWidth = Ref.IntRef()
        val totalHeight = Ref.IntRef()
        val currentRow = ArrayList<MeasuredItem>()
        val rowWidth = Ref.IntRef()
        val rowHeight = Ref.IntRef()
        // Each item is measured with the incoming constraints l unchanged. An item wider than the
        // maximum still gets placed, because the wrap test only runs when the row already holds an
        // item.
        for (index in 0 until list.size) {
            val placeable = list[index].measureWith(l)
            if (currentRow.isNotEmpty()) {
                // Wrap to the next row when this item no longer fits
                if (host.roundPx(horizontalSpacing) + rowWidth.element + placeable.width > ConstraintBits.maxWidth(l)) {
                    // Example: max width 100, spacing rounding to 8, row width 60 and an item 40
                    // wide give 8 + 60 + 40 = 108 > 100, so the row is closed before this item is
                    // added.
                    flushRow(rows, totalHeight, host, verticalSpacing, currentRow, rowHeights, rowHeight, rowOffsets, maxWidth, rowWidth)
                }
            }
            // Add this item to the current row
            if (currentRow.isNotEmpty()) {
                rowWidth.element += host.roundPx(horizontalSpacing)
            }
            currentRow.add(placeable)
            rowWidth.element += placeable.width
            rowHeight.element = maxOf(rowHeight.element, placeable.height)
        }
        // Flushes the last row. With an empty list nothing is flushed, and both sizes fall back to
        // the constraint minimums.
        if (currentRow.isNotEmpty()) {
            flushRow(rows, totalHeight, host, verticalSpacing, currentRow, rowHeights, rowHeight, rowOffsets, maxWidth, rowWidth)
        }

        // Final layout size
        val totalWidth = Math.max(maxWidth.element, ConstraintBits.minWidth(l))
        return host.buildResult(
            totalWidth,
            Math.max(totalHeight.element, ConstraintBits.minHeight(l)),
            FlowRowPlacement(rows, host, this.horizontalSpacing, totalWidth, rowOffsets),
        )
    }

    companion object {
        @JvmStatic
        fun flushRow(
            rows: ArrayList<List<MeasuredItem>>,
            totalHeight: Ref.IntRef,
            host: MeasureHost,
            spacing: Float,
            currentRow: ArrayList<MeasuredItem>,
            rowHeights: ArrayList<Int>,
            rowHeight: Ref.IntRef,
            rowOffsets: ArrayList<Int>,
            maxWidth: Ref.IntRef,
            rowWidth: Ref.IntRef,
        ) {
            // Spacing only goes between rows
            if (rows.isNotEmpty()) {
                totalHeight.element = host.roundPx(spacing) + totalHeight.element
            }
            // New rows are appended, so rows stays in the same forward order as the
            // height and offset lists.
            rows.add(currentRow.toList())
            rowHeights.add(rowHeight.element)
            // The offset is taken before this row's height is added, so it marks the row's top.
            // Example: rows 20 and 30 high with spacing 4 get offsets 0 and 24 and a total height
            // of 54.
            rowOffsets.add(totalHeight.element)
            totalHeight.element += rowHeight.element
            maxWidth.element = Math.max(maxWidth.element, rowWidth.element)
            // currentRow is cleared and reused for the next row, which is why a copy of it was
            // stored in rows above.
            currentRow.clear()
            rowWidth.element = 0
            rowHeight.element = 0
        }
    }
}
