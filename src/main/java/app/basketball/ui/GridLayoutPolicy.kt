/*
 * Measures and places children on a grid in one of two modes, and the constructor that is called
 * picks the mode. Mode 0 lays children out in rows of 8, grows each column's width and each row's
 * height to fit its largest child, and writes running position sums into the shared xPositions and
 * yPositions refs. Mode 1 reads sizes and positions back from the same kinds of maps and refs and
 * measures each child at its cell's exact size, with columnBound children per row. The maps and
 * refs are shared mutable state, so a mode 1 pass depends on positions already stored in the refs,
 * such as those mode 0 writes.
 */
package app.basketball.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

// Tryb 0: siatka o 8 kolumnach, rozmiary komórek rosną do największego elementu.
// Tryb 1: elementy w komórkach o rozmiarach zapamiętanych w mapach.
class GridLayoutPolicy : MeasurePolicy {
    private val mode: Int
    /**
     * In mode 0 this holds row heights keyed by row index; in mode 1 it holds cell widths keyed by
     * column index.
     */
    private val primarySizes: SnapshotStateMap<Int, Int>
    /**
     * Shared mutable cell holding the x offset of each column boundary, starting at 0; mode 0
     * replaces the whole list on each pass.
     */
    private val xPositions: Ref.ObjectRef<List<Int>>
    private val yPositions: Ref.ObjectRef<List<Int>>
    /**
     * In mode 0 this holds column widths keyed by column; in mode 1 it holds cell heights keyed by
     * row.
     */
    private val secondarySizes: SnapshotStateMap<Int, Int>
    /**
     * In mode 0 this is the largest width in pixels a child may take; in mode 1 it is the column
     * count and the index of the right edge in xPositions.
     */
    private val columnBound: Int
    private val rowBound: Int

    /**
     * The two constructors differ only in parameter order, and that order alone decides the mode.
     */
    constructor(
        primarySizes: SnapshotStateMap<Int, Int>,
        xPositions: Ref.ObjectRef<List<Int>>,
        yPositions: Ref.ObjectRef<List<Int>>,
        secondarySizes: SnapshotStateMap<Int, Int>,
        columnBound: Int,
        rowBound: Int
    ) {
        mode = 0
        this.primarySizes = primarySizes
        this.xPositions = xPositions
        this.yPositions = yPositions
        this.secondarySizes = secondarySizes
        this.columnBound = columnBound
        this.rowBound = rowBound
    }

    constructor(
        xPositions: Ref.ObjectRef<List<Int>>,
        columnBound: Int,
        yPositions: Ref.ObjectRef<List<Int>>,
        rowBound: Int,
        primarySizes: SnapshotStateMap<Int, Int>,
        secondarySizes: SnapshotStateMap<Int, Int>
    ) {
        mode = 1
        this.xPositions = xPositions
        this.columnBound = columnBound
        this.yPositions = yPositions
        this.rowBound = rowBound
        this.primarySizes = primarySizes
        this.secondarySizes = secondarySizes
    }

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        return when (mode) {
            0 -> {
                // minimalne rozmiary pochodzą z poprzedniego pomiaru
                val placeables = measurables.mapIndexed { index, measurable ->
                    measurable.measure(
                        Constraints(
                            minWidth = secondarySizes[index % 8] ?: 0,
                            maxWidth = columnBound,
                            minHeight = primarySizes[index / 8] ?: 0,
                            maxHeight = rowBound
                        )
                    )
                }
                // Row heights are rebuilt from this pass alone, so rows can shrink. This code only
                // ever raises column widths, so those carry over between passes.
                primarySizes.clear()
                // For example, index 11 falls in column 3, row 1; if column 3 was 40 wide and this
                // child measured 55, the column becomes 55.
                placeables.forEachIndexed { index, placeable ->
                    val column = index % 8
                    val row = index / 8
                    val width = secondarySizes[column] ?: 0
                    val maxWidth = maxOf(width, placeable.width)
                    if (maxWidth > width) {
                        secondarySizes[column] = maxWidth
                    }
                    val height = primarySizes[row] ?: 0
                    val maxHeight = maxOf(height, placeable.height)
                    if (maxHeight > height) {
                        primarySizes[row] = maxHeight
                    }
                }
                // pozycje to narastające sumy rozmiarów kolumn i wierszy
                val xs = mutableListOf(0)
                // Assumes the keys run from 0 to size - 1 with no gaps, which filling by child
                // index gives; column widths 30 and 50 yield xs = [0, 30, 80].
                for (i in 1..secondarySizes.size) {
                    xs.add(xs.last() + secondarySizes[i - 1]!!)
                }
                xPositions.element = xs
                val ys = mutableListOf(0)
                for (i in 1..primarySizes.size) {
                    ys.add(ys.last() + primarySizes[i - 1]!!)
                }
                yPositions.element = ys
                // The last running sum is the total extent, so the layout is exactly as large as
                // the grid; with no children and empty maps it is 0 by 0.
                layout(xPositions.element.last(), yPositions.element.last()) {
                    placeables.forEachIndexed { index, placeable ->
                        placeable.placeRelative(xPositions.element[index % 8], yPositions.element[index / 8])
                    }
                }
            }
            else -> {
                // Min and max are equal, so each child gets exactly its cell size, and a missing
                // entry gives 0. columnBound must be positive because it is used as a divisor; for
                // example, index 9 with 4 columns lands in column 1, row 2.
                val placeables = measurables.mapIndexed { index, measurable ->
                    val column = index % columnBound
                    val row = index / columnBound
                    measurable.measure(
                        Constraints(
                            minWidth = primarySizes[column] ?: 0,
                            minHeight = secondarySizes[row] ?: 0,
                            maxWidth = primarySizes[column] ?: 0,
                            maxHeight = secondarySizes[row] ?: 0
                        )
                    )
                }
                // Reads index columnBound and rowBound, so the refs must hold at least columnBound
                // + 1 and rowBound + 1 entries, or the list access throws
                // IndexOutOfBoundsException.
                layout(xPositions.element[columnBound], yPositions.element[rowBound]) {
                    placeables.forEachIndexed { index, placeable ->
                        placeable.placeRelative(
                            xPositions.element[index % columnBound],
                            yPositions.element[index / columnBound]
                        )
                    }
                }
            }
        }
    }
}
