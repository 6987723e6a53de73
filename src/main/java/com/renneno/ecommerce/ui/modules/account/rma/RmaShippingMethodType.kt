package com.renneno.ecommerce.ui.modules.account.rma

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

    companion object {
        /** The type with this code, or null for an unknown one. */
        fun fromCode(code: String?): RmaShippingMethodType? = entries.find { it.code == code }
    }
}
