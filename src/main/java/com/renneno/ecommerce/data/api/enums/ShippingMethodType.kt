package com.renneno.ecommerce.data.api.enums

/** The shipping methods that deliver to a pick-up point, by the cart's method code; a courier has none. */
enum class ShippingMethodType(val code: String) {
    InpostParcelLocker("inpost"),
    AllegroLockbox("allegro_lockbox"),
    RenneNoPickup("store_pickup"),
    PacketeryZpoint("packetery"),
    Dpd("dpdpickup"),
    PaxyLocker("paxy"),
    MeestShopKurier("meest_pickup"),
    MeestNovaBranch("meest_nova_pickup"),
    ;

    companion object {
        fun findShippingMethodTypeByCode(code: String?): ShippingMethodType? = entries.find { it.code == code }

        fun fromCode(code: String?): ShippingMethodType? = findShippingMethodTypeByCode(code)
    }
}
