/*
 * Builds the list of items for the loyalty program dashboard and ties each item's click to a
 * navigation or a rejoin action. Building the view model starts loadData. That method fetches
 * loyalty cards and program config for everyone, and fetches coupons and the loyalty profile only
 * when the login token and membership allow. It fetches these in parallel and publishes the
 * assembled list through items, setting isLoading before and after the work. Rejoining the program
 * signals dataLoaded and runs the same load again, so the list is rebuilt from fresh data.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.dashboard

import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.data.repositories.LoyaltyPointsHistoryRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.coupon.CouponDetails
import com.renneno.ecommerce.ui.modules.account.coupon.CouponItemType
import com.renneno.ecommerce.ui.modules.loyaltyprogram.LoyaltyProgramLevel
import coupondirections.CouponDirections
import couponitems.CouponItemFactory
import dashboarditems.CouponsCarouselItem
import dashboarditems.DashboardButtonItem
import dashboarditems.LoyaltyCardItem
import dashboarditems.LoyaltyPointsItem
import extensions.await
import extensions.toLoyaltyProgramLevel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import landing.LandingPageDirection
import loyalty.LoyaltyMembership
import loyaltydashboard.LoyaltyProgramCodeDirection
import loyaltydashboard.LoyaltyProgramDashboardData
import loyaltydashboard.LoyaltyProgramPointsDirection
import mappers.LoyaltyCardListMapper
import navigation.NavigationEvent
import session.CustomerSession
import tracking.CouponsTracker
import kotlin.collections.emptyList

class LoyaltyProgramDashboardViewModel(
    private val welbeNixRepository: WelbeNixRepository,
    private val loyaltyCardRepository: LoyaltyCardRepository,
    private val loyaltyPointsHistoryRepository: LoyaltyPointsHistoryRepository,
    private val tracker: CouponsTracker,
    private val couponItemFactory: CouponItemFactory,
    private val couponDirections: CouponDirections,
    private val customer: CustomerSession,
    private val loyaltyFeature: LoyaltyMembership,
    private val isLoading: MutableLiveData<Boolean>,
    val items: MutableLiveData<List<Any>>,
    val dataLoaded: MutableLiveData<Unit>,
) : BaseViewModel() {

    /**
     * Holds the result of the latest successful load. It stays null until the first success and is
     * overwritten on each reload, and the item building below reads it right after assignment.
     */
    private var dashboardData: LoyaltyProgramDashboardData? = null

    init {
        // Loading starts at construction, so no caller has to trigger the first fetch.
        loadData()
    }

    private fun loadData() {
        launchTask("loadData", true) {
            isLoading.value = true
            // Any exception from the fetches, including one thrown inside an async child, fails
            // coroutineScope and cancels the sibling tasks. It then reaches handleError and leaves
            // items unchanged.
            runCatching {
                coroutineScope {
                    val loyaltyCardTask = async { loyaltyCardRepository.getLoyaltyCards() }
                    // Coupons are fetched only when the customer's token is non-blank. Otherwise
                    // the task is null and the coupon list becomes empty.
                    val couponsTask = if (customer.token().isNotBlank()) {
                        async { welbeNixRepository.getCoupons() }
                    } else null

                    // The profile needs both a non-blank token and membership. Without either it
                    // stays null, which later drops the points item and the card's level.
                    val loyaltyProfileTask = if (customer.token().isNotBlank() && loyaltyFeature.isMember()) {
                        async { loyaltyPointsHistoryRepository.getLoyaltyProgramProfile() }
                    } else null

                    // Config is fetched for every visitor. Its isLoyaltyProgramCodeEnabled flag
                    // decides whether the program code button is added.
                    val programConfigTask = async { loyaltyPointsHistoryRepository.getLoyaltyProgramConfig().await() }

                    // This uses the same guard as the profile task, but the level is kept only
                    // when hasLeftProgram is exactly false. A true or null value gives a null
                    // level for tracking.
                    val loyaltyProgramLevelTask = if (loyaltyFeature.isMember() && customer.token().isNotBlank()) {
                        async {
                            loyaltyPointsHistoryRepository.getLoyaltyProgramProfile()
                                .takeIf { it.hasLeftProgram == false }
                                ?.toLoyaltyProgramLevel()
                        }
                    } else null

                    // All tasks run concurrently and are awaited only here, so the total wait
                    // follows the slowest request rather than the sum of all of them.
                    LoyaltyProgramDashboardData(
                        loyaltyCard = loyaltyCardTask.await().let(LoyaltyCardListMapper::selectLoyaltyCard),
                        coupons = couponsTask?.await() ?: emptyList(),
                        profile = loyaltyProfileTask?.await(),
                        config = programConfigTask.await(),
                        loyaltyProgramLevel = loyaltyProgramLevelTask?.await()
                    )
                }
            }.onFailure(::handleError).onSuccess { data ->
                if (data.loyaltyCard != null) {
                    // Screen and card tracking happen only when a card was selected. Points fall
                    // back to 0 when there is no profile.
                    tracker.trackScreen("program_lojalnosciowy")
                    tracker.trackLoyaltyCardAccount(
                        loyaltyCard = data.loyaltyCard,
                        level = data.loyaltyProgramLevel,
                        points = data.profile?.points ?: 0
                    )
                }
                dashboardData = data
                val loadedItems = mutableListOf<Any>()
                val loyaltyProgramProfile = dashboardData?.profile
                // A missing profile counts as not being at the max level.
                val isUserMaxLevel = loyaltyProgramProfile?.isMaxLevel == true
                // This is non-null here because dashboardData was assigned a few lines above.
                val loyaltyCard = dashboardData!!.loyaltyCard
                loyaltyProgramProfile?.let {
                    // When present, the points item comes first in the list. Its callbacks open
                    // the points screen or rejoin the program.
                    loadedItems.add(
                        LoyaltyPointsItem(
                            it.points,
                            it.levelProgress.nextLevel.points,
                            it.toLoyaltyProgramLevel(),
                            LoyaltyProgramLevel.fromId(it.levelProgress.nextLevel.levelId),
                            LoyaltyProgramLevel.fromId(it.levelId),
                            it.hasLeftProgram == false,
                            isUserMaxLevel,
                            ::navigateToLoyaltyProgramPoints,
                            ::rejoinLoayltyProgram
                        )
                    )
                }
                // The card item shows the profile's level only while hasLeftProgram is false;
                // otherwise it passes null.
                loyaltyCard?.let {
                    loadedItems.add(
                        LoyaltyCardItem(
                            if (loyaltyProgramProfile?.hasLeftProgram == false) loyaltyProgramProfile?.toLoyaltyProgramLevel()
                            else null,
                            it.number,
                            loyaltyFeature.isMember()
                        )
                    )
                }
                // Coupons
                val coupons = buildList {
                    // Each coupon becomes a carousel item that is not full width and whose click
                    // opens its details. The take(20) below caps the carousel, so 25 coupons show
                    // 20.
                    dashboardData!!.coupons.map {
                        add(
                            couponItemFactory.createCouponItem(
                                coupon = it,
                                onClick = ::navigateToCouponDetails,
                                isFullWidth = false
                            )
                        )
                    }
                }.take(20)
                // An empty coupon list becomes null here, so the when below picks the button item
                // instead of an empty carousel.
                coupons.takeIf { it.isNotEmpty() }
                    .let { cps ->
                        loadedItems.add(
                            when (cps) {
                                null -> {
                                    val loyaltyProgramProfile = dashboardData?.profile
                                    val isUserMaxLevel = loyaltyProgramProfile?.isMaxLevel == true
                                    DashboardButtonItem(
                                        buttonText = 2132018030,
                                        description = when {
                                            // The description appears only for a logged-in member
                                            // who is not at the max level. Everyone else gets
                                            // null.
                                            customer.token().isNotBlank() && loyaltyFeature.isMember() && !isUserMaxLevel -> 2132018108
                                            else -> null
                                        },
                                        badgeDrawableRes = 2131231243,
                                        onClick = ::navigateToCouponList,
                                    )
                                }
                                else -> CouponsCarouselItem(items = cps, onClick = ::navigateToCouponList)
                            }
                        )
                    }

                // Non-members get an extra button to the loyalty card landing page, placed after
                // the coupon entry.
                if (!loyaltyFeature.isMember()) {
                    // Go to landing page
                    loadedItems.add(
                        DashboardButtonItem(
                            buttonText = 2132018032,
                            badgeDrawableRes = 2131231362,
                            onClick = ::navigateToLandingPageLoyaltyCardBenefits,
                        )
                    )
                }

                // A null config or a false flag skips this button. When present, it is always the
                // last item.
                if (dashboardData?.config?.isLoyaltyProgramCodeEnabled == true) {
                    // Loyalty Program Code
                    loadedItems.add(
                        DashboardButtonItem(
                            buttonText = 2132018031,
                            badgeDrawableRes = 2131231361,
                            onClick = ::navigateToLoyaltyProgramCode,
                        )
                    )
                }

                // Items are published only on success, in the order points, card, coupons,
                // landing, code, and each is present only when its condition holds.
                this.items.value = loadedItems
            }
            // This runs after both outcomes, because runCatching catches the exception instead of
            // letting it escape.
            isLoading.value = false
        }
    }

    private fun navigateToLoyaltyProgramPoints() {
        navigate(LoyaltyProgramPointsDirection())
    }

    private fun rejoinLoayltyProgram() {
        // On success isLoading is not reset here. The reload started by loadData sets it true
        // again and clears it when done.
        launchTask("rejoin_loyalty_program", true) {
            isLoading.value = true
            runCatching {
                loyaltyPointsHistoryRepository.rejoinLoyaltyProgram()
            }.onFailure {
                handleError(it)
                isLoading.value = false
            }.onSuccess {
                // dataLoaded fires before the reload begins, so observers hear of the rejoin while
                // fresh items are still loading.
                dataLoaded.value = Unit

                loadData()
            }
        }
    }

    private fun navigateToCouponList() {
        // Action leading to the coupon list screen
        navigate(NavigationEvent(2131362048))
    }

    private fun navigateToLandingPageLoyaltyCardBenefits() {
        navigate(LandingPageDirection("loyalty-card", null, false))
    }

    private fun navigateToLoyaltyProgramCode() {
        navigate(LoyaltyProgramCodeDirection())
    }

    private fun navigateToCouponDetails(coupon: Coupon, type: CouponItemType, details: CouponDetails) {
        // The signature matches the onClick taken by createCouponItem, so it is passed as a
        // function reference for every coupon item.
        navigate(couponDirections.toCouponDetails(coupon, type, details))
    }
}
