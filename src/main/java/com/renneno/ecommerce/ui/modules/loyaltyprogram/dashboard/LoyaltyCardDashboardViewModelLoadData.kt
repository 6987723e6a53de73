/*
 * Loads the loyalty dashboard's data and turns it into the list of recycler items the screen
 * shows. It sets the loading flag, awaits each fetch in turn inside runCatching, stores the result
 * in dashboardData, publishes the built items to recyclerItems, then clears the flag. Every tap
 * handler in the items only writes a message to the shared event value, so the screen acts on taps
 * by observing event.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.dashboard

import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.repositories.CustomerRepository
import com.renneno.ecommerce.ui.modules.account.coupon.CouponDetails
import com.renneno.ecommerce.ui.modules.account.coupon.CouponItemType
import common.SnackbarMessage
import coroutineutils.await
import dashboarditems.ActionRecyclerItem
import dashboarditems.CouponCarouselRecyclerItem
import dashboarditems.LoyaltyCardRecyclerItem
import joinbycode.JoinByCodeMessage
import loyaltydashboard.BenefitsLandingPageMessage
import loyaltydashboard.DashboardData
import loyaltydashboard.SubscriptionSettingsMessage

internal suspend fun LoyaltyCardDashboardViewModel.loadData() {
    isLoading.value = true
    // Any exception from the fetches or the card factory goes to handleError and yields null, so a
    // failed load leaves dashboardData and recyclerItems as they were.
    val data = runCatching {
        // Loyalty cards are awaited first, and each later fetch starts only after the previous one
        // has finished.
        val loyaltyCards = loyaltyCardsFetcher.fetchAsync().await()
        DashboardData(
            coupons = if (userSession.token.isBlank()) {
                emptyList()
            } else {
                couponsFetcher.fetchAsync().await()
            },
            customer = if (userSession.token.isBlank()) {
                null
            } else {
                customerRepository.getCustomerAsync(customerId).await()
            },
            config = subscriptionRepository.getSubscriptionConfig(),
            card = loyaltyCardFactory.create(loyaltyCards),
        )
    }.onFailure(::handleError).getOrNull()
    if (data != null) {
        dashboardData = data
        // The loyalty card item is always first, and a null customer or subscription counts as not
        // subscribed.
        recyclerItems.value = buildList<RecyclerItem> {
            add(
                LoyaltyCardRecyclerItem(
                    loyaltyCardItem = data.card,
                    isSubscribed = data.customer?.isSubscribed?.isActive ?: false,
                )
            )
            // Coupons are only shown in these countries
            if (userSession.country in listOf("pl", "ro")) {
                data.coupons.map {
                    couponRecyclerItemFactory.create(
                        coupon = it,
                        handler = { coupon: Coupon, type: CouponItemType, details: CouponDetails ->
                            event.value = couponMapper.map(coupon, type, details)
                        },
                    )
                }.take(20).let {
                    // With no coupons, an action item takes the carousel's place, and both show
                    // the same snackbar on tap.
                    if (it.isEmpty()) {
                        add(
                            ActionRecyclerItem(
                                titleRes = 2132017972,
                                iconRes = 2131231258,
                                onClick = {
                                    event.value = SnackbarMessage(2131362035)
                                },
                            )
                        )
                    } else {
                        add(
                            CouponCarouselRecyclerItem(
                                items = it,
                                onMoreClick = {
                                    event.value = SnackbarMessage(2131362035)
                                },
                            )
                        )
                    }
                }
            }
            // A null config is treated like an inactive one and falls to the else branch, giving
            // one action item instead of two.
            if (data.config?.isActive == true) {
                add(
                    ActionRecyclerItem(
                        titleRes = 2132017976,
                        iconRes = 2131231365,
                        onClick = {
                            event.value = SubscriptionSettingsMessage(openedFromOob = true)
                        },
                    )
                )
                add(
                    ActionRecyclerItem(
                        titleRes = 2132017973,
                        description = 2132017974,
                        iconRes = 2131231258,
                        iconBackgroundRes = 2131099751,
                        iconTintRes = 2131099749,
                        onClick = {
                            event.value = JoinByCodeMessage(true)
                        }
                    )
                )
            } else {
                add(
                    ActionRecyclerItem(
                        titleRes = 2132017975,
                        iconRes = 2131231365,
                        onClick = {
                            event.value = BenefitsLandingPageMessage(landingPageId = "loyalty-card")
                        },
                    )
                )
            }
        }
    }
    // Reached after a successful load and after a failed fetch alike, since runCatching catches
    // those failures.
    isLoading.value = false
}
