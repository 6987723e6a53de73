package ca

import androidx.navigation.NavDirections
import receipt.start.ActionReceiptStartToReceiptScanner

/** The receipt start's way on to the scanner (declared nowhere; written from its caller): the build's action. */
fun ReceiptScannerDirections(): NavDirections = ActionReceiptStartToReceiptScanner()
