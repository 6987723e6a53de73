package com.renneno.ecommerce.ui.modules.account.rma

import pl.com.renneno.ecommerce.R

/** How a return is sent back; [code] is the server's method code (e.g. "dpdpickup"). */
enum class RmaShippingMethodType(val code: String) {
    DPD("dpd"),
    DPD_COURIER("dpdcourier"),
    DPD_OTHER("dpdother"),
    DPD_PICKUP("dpdpickup"),
    INDIVIDUAL("individual"),
    INPOST("inpost"),
    MANUAL("manual"),
    ;

    /** The method's logo on the return's shipping method step (written from its screen's call). */
    val iconRes: Int
        get() = when (this) {
            INPOST -> R.drawable.ic_cart_delivery_inpost
            INDIVIDUAL, MANUAL -> R.drawable.ic_package
            else -> R.drawable.ic_cart_delivery_dpd
        }

    /** What the picked method asks of the customer, shown under its name once picked; none for the others. */
    val descriptionRes: Int?
        get() = when (this) {
            DPD, DPD_COURIER -> R.string.returns_method_courier_description
            DPD_PICKUP -> R.string.returns_method_dpd_pickup_description
            INPOST -> R.string.returns_method_inpost_description
            else -> null
        }

    /** A method handed over to another app, which the shipping method step leaves out; no method of these is one. */
    val isExternalApp: Boolean
        get() = false

    companion object {
        /** The type with this code, or null for an unknown one. */
        fun fromCode(code: String?): RmaShippingMethodType? = entries.find { it.code == code }
    }
}
