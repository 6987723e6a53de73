/*
 * Copies a shipment's tracking number to the system clipboard as a plain-text clip labelled
 * tracking_number, then shows the given toast; any clipboard other than AndroidClipboard makes the
 * cast throw.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details.composables

import androidx.compose.ui.platform.Clipboard as T
import androidx.compose.ui.platform.AndroidClipboard
import android.content.ClipData
import android.widget.Toast
import com.renneno.ecommerce.data.api.models.OrderShipmentTracking

suspend fun copyTrackingNumber(
    clipboard: T,
    tracking: OrderShipmentTracking,
    toast: Toast,
) {
    val clip: ClipData = ClipData.newPlainText("tracking_number", tracking.number)
    (clipboard as AndroidClipboard).clipboardManager.setPrimaryClip(clip)
    toast.show()
}
