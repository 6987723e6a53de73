package app.ui5

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import com.renneno.ecommerce.ui.modules.account.coupons.details.collectWithLifecycle as collectWhileStarted

/**
 * Hands each value of the flow to [handler] while [owner] is at least STARTED, as the coupon details'
 * collectWithLifecycle does (the returns history's chosen variant). No caller, name or comment tells what
 * [verticalToast] would change, so it changes nothing here.
 */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, verticalToast: Boolean, handler: (T) -> Unit) =
    collectWhileStarted(owner) { handler(it) }
