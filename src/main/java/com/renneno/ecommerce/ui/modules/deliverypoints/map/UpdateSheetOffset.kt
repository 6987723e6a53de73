package com.renneno.ecommerce.ui.modules.deliverypoints.map

import androidx.compose.runtime.MutableIntState

private fun updateSheetOffset(
    sheetHeight: MutableIntState,
    sheetOffset: MutableIntState,
    offsetValue: Float
) {
    // Snap to the full height once the sheet passes 40% of it or is flung fast enough.
    val threshold = sheetHeight.intValue * 0.4f
    // With height 1000 the threshold is 400: offset 401 snaps to 1000, while offset 400 with
    // offsetValue exactly 2000 drops to 0.
    sheetOffset.intValue = if (sheetOffset.intValue > threshold || offsetValue > 2000f) {
        sheetHeight.intValue
    } else {
        0
    }
}
