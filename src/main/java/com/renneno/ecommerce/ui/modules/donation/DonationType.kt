package com.renneno.ecommerce.ui.modules.donation

/** How donated clothes reach the shop: picked up by a courier, or brought in by hand. */
enum class DonationType {
    COURIER,
    MANUAL,
}
