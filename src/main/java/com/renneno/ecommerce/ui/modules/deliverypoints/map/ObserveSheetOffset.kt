/*
 * Builds a snapshot flow that reads from the sheet state holder, and collects it with a
 * ThresholdCollector that is given the height and offset states; the call suspends until its
 * coroutine is cancelled.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints.map

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.deliverypoints.StateValueSupplier
import app.deliverypoints.ThresholdCollector
import sheet.SheetStateHolder

private suspend fun observeSheetOffset(
    mapState: SheetStateHolder,
    sheetHeight: MutableIntState,
    sheetOffset: MutableState<Float?>
) {
    snapshotFlow(StateValueSupplier(mapState, 0)).collect(
        ThresholdCollector(
            mapState,
            sheetHeight,
            sheetOffset,
            0
        )
    )
}
