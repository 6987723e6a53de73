/*
 * Copies the package's tracking number to the clipboard as plain text labelled tracking_number,
 * then shows the given toast.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details.composables

import android.content.ClipData
import android.widget.Toast
import androidx.compose.ui.platform.Clipboard as ClipboardAccess
import androidx.compose.ui.platform.AndroidClipboard as ClipboardHolder
import app.account.orders.OrderDetailsPackageUiModel

fun OrderDetailsPackageUiModel.copyTrackingNumber(clipboardHolder: ClipboardAccess, toast: Toast) {
    (clipboardHolder as ClipboardHolder).clipboardManager.setPrimaryClip(
        ClipData.newPlainText("tracking_number", trackingNumber),
    )
    toast.show()
}
