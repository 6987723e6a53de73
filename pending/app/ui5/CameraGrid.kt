/*
 * Lays out a grid of composable cells and maps camera exceptions to integer codes. CellGrid emits
 * every cell in row-major order into a horizontally scrolled Layout driven by GridLayoutPolicy,
 * then stacks SubGrid layers over it in the same Box. All layers receive the same remembered
 * CellSizes objects and the same position holders, so every policy reads and writes shared sizing
 * state. toErrorCode stands apart from the layout code and turns a caught Exception into a fixed
 * number, logging the cases it does not recognise.
 */
package app.ui5

import android.hardware.camera2.CameraAccessException
import android.os.Build
import android.util.Log
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import cells.CellSizes
import app.basketball.ui.GridLayoutPolicy
import kotlin.jvm.internal.Ref

object CameraGrid {

    /**
     * Each layer gets the same cellContent lambda, so one (row, column) pair can be composed once
     * per layer that covers it.
     */
    @Composable
    fun CellGrid(
        modifier: Modifier,
        rowCount: Int,
        columnCount: Int,
        cellWidth: Dp,
        cellHeight: Dp = Dp.Infinity,
        scrollState: ScrollState = rememberScrollState(),
        cellContent: @Composable (Int, Int)-> Unit
    ) {
        // remember keeps both CellSizes instances across recompositions, so sizes recorded by one
        // layout pass stay available to later passes.
        val rowHeights = remember { CellSizes() }
        val columnWidths = remember { CellSizes() }

        // Infinity or Unspecified widths mean no cap. Any other width is converted to pixels and
        // truncated by toInt, so 10.dp at density 2.625 gives 26.25, which becomes 26.
        val widthConstraint = if (listOf(Dp.Infinity, Dp.Unspecified).contains(cellWidth)) {
            Constraints.Infinity
        } else {
            with(LocalDensity.current) { cellWidth.toPx() }.toInt()
        }
        val heightConstraint = if(listOf(Dp.Infinity, Dp.Unspecified).contains(cellHeight)) {
            Constraints.Infinity
        } else {
            with(LocalDensity.current) { cellHeight.toPx() }.toInt()
        }

        // Shared with the measure policies, which fill them in during layout
        val leadingXPositions = Ref.ObjectRef<ArrayList<Int>>()
        // These holders are not remembered, so each recomposition starts them with fresh empty
        // lists. The same holder objects go to every policy below, so they all see one list.
        leadingXPositions.element = ArrayList()
        val leadingYPositions = Ref.ObjectRef<ArrayList<Int>>()
        leadingYPositions.element = ArrayList()

        Box(modifier, contentAlignment = Alignment.TopStart) {
            // Only this inner Box scrolls, so scrolling moves the main grid and any sibling that
            // uses the same scrollState.
            Box(Modifier.horizontalScroll(scrollState), contentAlignment = Alignment.TopStart) {
                Layout(
                    content = {
                        for (row in 0..<rowCount) {
                            // Children are emitted row by row, so a cell's child index is row *
                            // columnCount + column. For example, row 1, column 2 with 4 columns is
                            // child 6.
                            for (column in 0..<columnCount) {
                                cellContent(row, column)
                            }
                        }
                    },
                    measurePolicy = GridLayoutPolicy(
                        rowHeights = rowHeights,
                        columnWidths = columnWidths,
                        maxWidthConstraint = widthConstraint,
                        maxHeightConstraint = heightConstraint,
                        leadingXPositions = leadingXPositions,
                        leadingYPositions = leadingYPositions
                    )
                )
            }
            // Later children of a Box are drawn above earlier ones, so each SubGrid overlays the
            // main grid from the top-left corner.
            SubGrid(
                cellContent = cellContent,
                leadingXPositions = leadingXPositions,
                leadingYPositions = leadingYPositions,
                rowHeights = rowHeights,
                columnWidths = columnWidths,
                modifier = Modifier.horizontalScroll(scrollState),
                nRows = 0,
                nColumns = 8
            )

            // This layer and the next have no horizontalScroll, so they stay fixed while the main
            // grid scrolls.
            SubGrid(
                cellContent = cellContent,
                leadingXPositions = leadingXPositions,
                leadingYPositions = leadingYPositions,
                rowHeights = rowHeights,
                columnWidths = columnWidths,
                nRows = rowCount,
                nColumns = columnCount
            )
            SubGrid(
                cellContent = cellContent,
                leadingXPositions = leadingXPositions,
                leadingYPositions = leadingYPositions,
                rowHeights = rowHeights,
                columnWidths = columnWidths,
                nRows = 0,
                nColumns = columnCount
            )
        }

    }

    @Composable
    fun SubGrid(
        cellContent: @Composable (Int, Int) -> Unit,
        leadingXPositions: Ref.ObjectRef<ArrayList<Int>>,
        leadingYPositions: Ref.ObjectRef<ArrayList<Int>>,
        rowHeights: CellSizes,
        columnWidths: CellSizes,
        modifier: Modifier = Modifier,
        nRows: Int,
        nColumns: Int
    ) {
        // A layer with no rows or no columns emits nothing at all, not even its Box.
        if (nRows <= 0 || nColumns <= 0) return
        Box(modifier, contentAlignment = Alignment.TopStart) {
            Layout(
                content = {
                    for (row in 0..<nRows) {
                        // Uses the same row-major order as CellGrid, so child index = row *
                        // nColumns + column.
                        for (column in 0..<nColumns) {
                            cellContent(row, column)
                        }
                    }
                },
                measurePolicy = GridLayoutPolicy(
                    leadingXPositions = leadingXPositions,
                    nColumns = nColumns,
                    leadingYPositions = leadingYPositions,
                    nRows = nRows,
                    rowHeights = rowHeights,
                    columnWidths = columnWidths
                )
            )
        }
    }

    /**
     * Callers receive 11 for any exception that matches no branch below. Each such case is logged
     * as a warning under the tag CXCP.
     */
    fun toErrorCode(throwable: Exception) : Int{
        return if(throwable is CameraAccessException) {
            // Only the five listed reasons get their own code. Any other reason value falls to the
            // logged default.
            when(throwable.reason) {
                CameraAccessException.CAMERA_DISCONNECTED -> {
                6
            }
            CameraAccessException.CAMERA_IN_USE -> {
                1
            }
            CameraAccessException.CAMERA_ERROR -> {
                0
            }
            CameraAccessException.MAX_CAMERAS_IN_USE -> {
                2
            }
            CameraAccessException.CAMERA_DISABLED -> {
                3
            }
            else -> {
                Log.w("CXCP", "Unexpected CameraAccessException: $throwable")
                11
            }
        }
    }
    else if (throwable is IllegalArgumentException) {
            7
    }
    else if (throwable is SecurityException) {
            8
    }
        else {
            // Code 10 requires all three checks to pass: SDK level exactly 28, a RuntimeException,
            // and the top stack frame named _enableShutterSound. getOrNull returns null for an
            // empty trace, so that case reaches the default branch instead of throwing.
            if (Build.VERSION.SDK_INT == 28        /* Build.VERSION_CODES.P */
                && throwable is RuntimeException
                && throwable.stackTrace.getOrNull(0)?.methodName == "_enableShutterSound") {
                10
            } else {
                Log.w("CXCP", "Unexpected throwable: $throwable")
                11
            }
        }
    }
}
