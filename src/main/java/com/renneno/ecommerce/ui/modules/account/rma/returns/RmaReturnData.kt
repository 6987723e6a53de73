/*
 * Holds one order's return request as an immutable Parcelable value that can pass between screens
 * in a Bundle; fields with defaults may be left out when it is first built.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns

import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct
import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor, so every property type, including
 * CartAddress and RmaOrderProduct, must be parcelable.
 */
@Parcelize
data class RmaReturnData(
    val orderId: String,
    val isPayPo: Boolean,
    val isCashOnDelivery: Boolean,
    val orderProducts: List<RmaOrderProduct>,
    val address: CartAddress?,
    val guestToken: String?,
    val guestEmail: String?,
    val isRmaByStore: Boolean = false,
    val items: List<RmaReturnItem>? = null,
    val shippingMethodType: RmaShippingMethodType? = null,
    val bankNumber: String? = null,
    val bankAccountHolder: String? = null,
    val orderShippingMethodCode: String?,
    val isOfflineOrder: Boolean = false,
    /** The shop of an older store return (its handler's, written). */
    val selectedStoreId: String? = null,
) : Parcelable
