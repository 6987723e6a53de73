package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import app.navigation7.ActionGlobalToDeliveryPoints
import com.renneno.ecommerce.data.api.models.ShippingAddress
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs

/*
 * The older cart delivery screen's point selections (declared nowhere; written from their caller): each opens this
 * version's pick-up points of its carrier, from the cart.
 */

/** The InPost lockers. */
data class InpostSelection(val summarizeLockers: Boolean) :
    NavDirections by ActionGlobalToDeliveryPoints(DeliveryPointsNavArgs(DeliveryPointKind.INPOST, isFromCart = true))

/** The shop's stores (the café stores among them). */
data class ShowroomSelection(val summarize: Boolean, val isCafeShowroom: Boolean) :
    NavDirections by ActionGlobalToDeliveryPoints(DeliveryPointsNavArgs(DeliveryPointKind.RENNENO_STORE, isFromCart = true))

/** The Packeta points. */
data class PacketerySelection(val summarize: Boolean) :
    NavDirections by ActionGlobalToDeliveryPoints(DeliveryPointsNavArgs(DeliveryPointKind.PACKETERY, isFromCart = true))

/**
 * DHL's service points near [address]: this version has no DHL points screen (no kind of the points names DHL), so
 * this is no navigation and the screen stays.
 */
data class ServicePointSelection(val selectServicePoint: Boolean, val address: ShippingAddress)
