/*
 * Puts the shipment's tracking number on the system clipboard as plain text and then shows the
 * supplied toast; the clipboard is cast to AndroidClipboard, so any other implementation throws
 * ClassCastException.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details.composables

import androidx.compose.ui.platform.Clipboard as T
import androidx.compose.ui.platform.AndroidClipboard
import android.content.ClipData
import android.widget.Toast
import com.renneno.ecommerce.data.api.models.OrderShipmentTracking

suspend fun copyShipmentTrackingNumber(
    clipboard: T,
    tracking: OrderShipmentTracking,
    toast: Toast,
) {
    val clip: ClipData = ClipData.newPlainText("tracking_number", tracking.number)
    (clipboard as AndroidClipboard).clipboardManager.setPrimaryClip(clip)
    toast.show()
}
