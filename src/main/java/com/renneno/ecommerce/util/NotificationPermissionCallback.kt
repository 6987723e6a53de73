package com.renneno.ecommerce.util

/**
 * Receives the notification permission result and ignores it, so granted or denied changes
 * nothing.
 */
internal object NotificationPermissionCallback : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {}
}
