package receiptscanner

/** The account receipt scanner's events (declared nowhere): the other version's, whose content sends them. */
typealias ScannerEvent = com.renneno.ecommerce.ui.modules.receipt.scanner.ReceiptScannerEvent
