package com.renneno.ecommerce.ui.modules.receipt.scanner

/** What the receipt scanner's screen hands its view model. */
sealed interface ReceiptScannerEvent {
    /** The toolbar's back arrow. */
    object GoBack : ReceiptScannerEvent
}

/** The screen's event to leave it. */
object Pop

/** The screen's event to tell the customer [message]. */
class AppMessage(val message: Int)
