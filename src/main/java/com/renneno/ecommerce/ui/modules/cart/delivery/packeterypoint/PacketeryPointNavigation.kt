package com.renneno.ecommerce.ui.modules.cart.delivery.packeterypoint

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/*
 * The Packeta points screen's navigation helpers (declared nowhere; written from its fragment's calls).
 */

/** The scheduled delivery's start arguments: the key its picked point travels under. */
object ScheduledDeliveryStartArgs {
    const val KEY = "scheduled_delivery_start"
}

/** The fragment's nav controller, or null where it stands in no navigation host. */
fun Fragment.findNavControllerOrNull(): NavController? =
    runCatching { NavHostFragment.findNavController(this) }.getOrNull()

/** Follows the action [resId] only where the current destination has it, so a second call after it went does nothing. */
fun NavController.navigateOnce(resId: Int, args: Bundle?) {
    currentDestination?.getAction(resId) ?: return
    navigate(resId, args)
}
