package com.renneno.ecommerce.ui.modules.notification

/** How an image slider draws its items (the notification dialog's benefits slide as ICONS). */
enum class AdapterConfig {
    ICONS,
}
