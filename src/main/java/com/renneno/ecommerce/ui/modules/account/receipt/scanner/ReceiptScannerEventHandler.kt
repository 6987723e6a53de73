/*
 * Builds the scanner's event callback: any ScannerEvent, whatever its kind, makes the view model
 * navigate back.
 */
package com.renneno.ecommerce.ui.modules.account.receipt.scanner

import receiptscanner.ScannerEvent

fun receiptScannerEventHandler(viewModel: ReceiptScannerViewModel): (ScannerEvent) -> Unit = { event ->
    when (event) {
        is ScannerEvent -> viewModel.navigateBack()
    }
}
