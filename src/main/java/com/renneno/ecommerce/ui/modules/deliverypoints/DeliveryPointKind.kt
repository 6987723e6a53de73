package com.renneno.ecommerce.ui.modules.deliverypoints

/** The kinds of pick-up points the delivery points screens search (the carriers and the shop's stores). */
enum class DeliveryPointKind {
    INPOST,
    DPD,
    DPD_PL,
    RENNENO_STORE,
    STORE,
    SHOP,
    PACKETERY,
    PAXY,
    MEEST,
    MEEST_PICKUP,
    MEEST_NOVA,
    MEEST_NOVA_PICKUP,
}
