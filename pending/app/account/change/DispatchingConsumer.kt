/*
 * Routes each accepted event by the integer kind fixed at construction. Kinds 0, 1 and 2, and any
 * kind other than 0 to 3, treat the event as a Disposable and set loading or subscription state on
 * a view model. Kind 3 instead passes the event to a function target.
 */
package app.account.change

import consumer.EventConsumer
import io.reactivex.rxjava3.disposables.Disposable
import com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.NewAddressViewModel
import com.renneno.ecommerce.ui.modules.availability.showroom.AvailabilityShowroomViewModel
import com.renneno.ecommerce.ui.modules.newsletter.NewsletterViewModel
import com.renneno.ecommerce.ui.modules.ratings.RatingViewModel

/**
 * Handles an event depending on [kind]: kind 3 forwards the value to a function,
 * every other kind reacts to a subscription on the given view model.
 */
@Suppress("UNCHECKED_CAST", "unused")
internal class DispatchingConsumer<T>(
    private val kind: Int,
    private val target: T,
) : EventConsumer {
    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                // The cast only checks the type: it throws ClassCastException for a non-Disposable
                // event before any state changes.
                it as Disposable
                val loadingCounter = ((target) as NewAddressViewModel).loadingCounter
                // The counter only grows when it already holds a value, so 2 becomes 3, while a
                // null counter stays null through the safe call.
                loadingCounter.value = (loadingCounter.value)?.plus(1)
            }
            1 -> {
                it as Disposable
                ((target) as RatingViewModel).loadingIndicator.value = true
            }
            2 -> {
                it as Disposable
                ((target) as AvailabilityShowroomViewModel).loading.value = true
            }
            // Only this branch accepts an event of any type, and it discards whatever the function
            // returns.
            3 -> {
                ((target) as (Any) -> Any?).invoke(it)
            }
            else -> {
                it as Disposable
                ((target) as NewsletterViewModel).subscribedMutable.value = true
            }
        }
    }
}
