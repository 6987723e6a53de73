package com.renneno.ecommerce.ui.modules.account.receipt.start

import androidx.compose.runtime.Composable
import app.util.ReceiptStartScreens

/** The account version's receipt start content (declared nowhere; written from its caller): the build's, Undo calling [onDismiss], the scan [onScan]. */
@Composable
fun ReceiptStartDialog(onDismiss: () -> Unit, onScan: () -> Unit) = ReceiptStartScreens.ReceiptStartScreen(onDismiss, onScan)
