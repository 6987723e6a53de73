package com.renneno.ecommerce.ui.modules.account.orders.details.composables

import W1.T
import W1.g_2
import android.content.ClipData
import android.widget.Toast
import com.renneno.ecommerce.data.api.models.OrderShipmentTracking

suspend fun copyShipmentTrackingNumber(
    clipboard: T,
    tracking: OrderShipmentTracking,
    toast: Toast,
) {
    // Same copy as copyTrackingNumber; both write the "tracking_number" clip and then show the
    // given toast.
    val clip: ClipData = ClipData.newPlainText("tracking_number", tracking.trackingNumber)
    (clipboard as g_2).a.a.setPrimaryClip(clip)
    toast.show()
}
