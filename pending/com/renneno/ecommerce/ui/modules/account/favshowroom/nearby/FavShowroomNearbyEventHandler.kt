/*
 * Turns each nearby-showroom event into view-model actions. Every event switches loading on first.
 * Two of the events then finish, and the third navigates.
 */
package com.renneno.ecommerce.ui.modules.account.favshowroom.nearby

import favshowroomnearby.AddProductToCartEvent
import favshowroomnearby.FavShowroomNearbyEvent
import favshowroomnearby.FavShowroomNearbyNavigation
import favshowroomnearby.FavShowroomNearbyViewModel
import favshowroomnearby.NavigateToProductEvent
import favshowroomnearby.ReceiptStartOpenedEvent

internal class FavShowroomNearbyEventHandler(private val receiver: FavShowroomNearbyViewModel) :
    (FavShowroomNearbyEvent) -> Unit {
    override fun invoke(event: FavShowroomNearbyEvent) {
        // Running inside the loading object lets setLoading be called without naming the receiver
        // each time.
        receiver.loading.run {
            when (event) {
                AddProductToCartEvent -> {
                    setLoading(true)
                    receiver.finish()
                }

                ReceiptStartOpenedEvent -> {
                    setLoading(true)
                    // Only this event sets the status to ready before finishing.
                    receiver.status.value = receiver.statuses.ready
                    receiver.finish()
                }

                NavigateToProductEvent -> {
                    setLoading(true)
                    // Here the view model navigates instead of finishing, so the screen stays in
                    // the back stack.
                    receiver.navigate(FavShowroomNearbyNavigation())
                }
            }
        }
    }
}
