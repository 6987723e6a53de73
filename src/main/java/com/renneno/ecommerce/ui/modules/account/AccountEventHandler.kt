/*
 * Turns account screen events into navigation commands, analytics calls and view model work. The
 * handler is invoked as a function and forwards each event to a private extension on
 * AccountViewModel, so every branch reads and writes that view model's state directly. Most
 * branches post a navigation action through postCommand. Branches that load data first set a
 * loading flag in uiState and then start a suspend call through launchInViewModelScope. Lookups by
 * id use the view model's cached coupons and calendarEvents lists, and nothing happens when a list
 * is null or holds no matching id.
 */
package com.renneno.ecommerce.ui.modules.account

import account.nav.AccountEvent
import account.nav.ActionAccountToAccountBenefitsDialog
import account.nav.ActionAccountToAvatar
import account.nav.ActionAccountToCouponDetails
import account.nav.ActionAccountToCouponGroups
import account.nav.ActionAccountToCouponGuest
import account.nav.ActionAccountToCouponList
import account.nav.ActionAccountToHelp
import account.nav.ActionAccountToInbox
import account.nav.ActionAccountToLoyaltyCardPreview
import account.nav.ActionAccountToLoyaltyInfo
import account.nav.ActionAccountToLoyaltyJoin
import account.nav.ActionAccountToOrdersMenu
import account.nav.ActionAccountToPersonalization
import account.nav.ActionAccountToProfile
import account.nav.ActionAccountToSettings
import account.nav.ActionAccountToStickers
import account.nav.ActivityClicked
import account.nav.AvatarClicked
import account.nav.BenefitsClicked
import account.nav.CalendarDateChanged
import account.nav.CalendarEventClicked
import account.nav.CouponClicked
import account.nav.CouponGroupsClicked
import account.nav.CouponPageClicked
import account.nav.CouponsClicked
import account.nav.HelpClicked
import account.nav.InboxClicked
import account.nav.LoyaltyCardClicked
import account.nav.LoyaltyInfoClicked
import account.nav.OrdersClicked
import account.nav.PersonalizationClicked
import account.nav.ProfileClicked
import account.nav.PushCampaignClicked
import account.nav.RejoinClicked
import account.nav.SettingsClicked
import account.nav.StickersClicked
import account.nav.TeamStatusClicked
import app.core.isPlOrRoCurrentLanguage
import app.mappers.toCouponType
import app.compose.lambdas.toUiModel as couponToUiModel
import app.compose.lambdas.toUiModel as promotionToUiModel
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import com.renneno.ecommerce.data.api.models.PromotionalActivityType
import com.renneno.ecommerce.ui.modules.account.coupons.CouponType
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs
import kotlinx.coroutines.flow.update

internal class AccountEventHandler(
    private val viewModel: AccountViewModel,
) : (AccountEvent) -> Unit {
    override fun invoke(event: AccountEvent) =
        viewModel.handleEvent(event)

    private fun AccountViewModel.handleEvent(event: AccountEvent) {
        when (event) {
            BenefitsClicked -> postCommand(
                ActionAccountToAccountBenefitsDialog()
            )

            SettingsClicked -> postCommand(
                ActionAccountToSettings()
            )

            LoyaltyInfoClicked.INSTANCE -> postCommand(
                ActionAccountToLoyaltyInfo()
            )

            LoyaltyCardClicked -> {
                // The join screen opens only when there is no card and isPlOrRoCurrentLanguage is
                // false; with no card and that flag true, the let below does nothing, so the click
                // is ignored.
                if (loyaltyCard == null && !configManager.isPlOrRoCurrentLanguage) {
                    postCommand(ActionAccountToLoyaltyJoin())
                } else {
                    loyaltyCard?.let {
                        // Level and points come from the current state snapshot and are passed as
                        // null when no loyalty program is loaded.
                        val loyaltyProgram = uiStateFlow.value.loyaltyProgram
                        analytics.logLoyaltyCardView("moje_konto")
                        analytics.logLoyaltyCardQuick(
                            loyaltyCard = it,
                            loyaltyLevel = loyaltyProgram?.level,
                            loyaltyPoints = loyaltyProgram?.points
                        )
                        // The preview is built with default nav args, so the card is not passed
                        // through them here.
                        val args = LoyaltyCardPreviewNavArgs()
                        postCommand(ActionAccountToLoyaltyCardPreview(args))
                    }
                }
            }

            AvatarClicked -> postCommand(
                ActionAccountToAvatar()
            )

            RejoinClicked -> {
                // isLoading is set before the coroutine starts, so the loading state is visible
                // from the moment of the click while rejoinLoyaltyProgram runs.
                uiState.update {
                    it.copy(
                        isLoading = true
                    )
                }
                launchInViewModelScope("rejoinLoyaltyProgram", true) {
                    rejoinLoyaltyProgram()
                }
            }

            is CouponPageClicked -> uiState.update {
                // Only the selected coupons page in state changes; nothing is navigated or loaded.
                it.copy(couponsPage = event.couponsPage)
            }

            is CouponClicked -> coupons?.let {
                // The return leaves handleEvent entirely when no coupon has the clicked id; for
                // example, ids [4, 7] with couponId 9 post nothing.
                val coupon = it.firstOrNull { it.id == event.couponId } ?: return
                // The barcode is the coupon's own code, and promotionalActivity stays null because
                // this is a plain coupon, unlike the activity branch below.
                val args = CouponDetailsNavArgs(
                    barcode = coupon.code,
                    coupon = coupon.couponToUiModel(),
                    couponType = coupon.toCouponType(),
                    promotionalActivity = null,
                )
                postCommand(ActionAccountToCouponDetails(args))
            }

            CouponGroupsClicked -> postCommand(
                ActionAccountToCouponGroups()
            )

            HelpClicked -> postCommand(
                ActionAccountToHelp()
            )

            is ActivityClicked -> calendarEvents?.let {
                // As with coupons, an id missing from calendarEvents returns early and the click
                // has no effect.
                val activity = it.firstOrNull { it.id == event.activityId } ?: return
                when (activity.type) {
                    // The regulations id comes from the clicked ski jump activity. If it is null,
                    // the click is ignored.
                    PromotionalActivityType.PLAY_SKI_JUMP_GAME -> {
                        val externalRegulationsId =
                            activity.externalRegulationsId
                                ?: return
                        // The dialog is opened from a launched coroutine because navigateToPrileRa
                        // is called inside the view model scope rather than posted as a command.
                        launchInViewModelScope("openJumpDialog", true) {
                            navigateToPrileRa(externalRegulationsId)
                        }
                    }

                    else -> {
                        // Other activities reuse the coupon details screen with no barcode,
                        // CouponType.ACTIVITY and the activity itself attached.
                        val args = CouponDetailsNavArgs(
                            barcode = null,
                            coupon = activity.promotionToUiModel(),
                            couponType = CouponType.ACTIVITY,
                            promotionalActivity = activity,
                        )
                        postCommand(ActionAccountToCouponDetails(args))
                    }
                }
            }

            // Guests get a separate coupon screen, and signed-in users get the full list.
            CouponsClicked -> if (isGuest) {
                postCommand(ActionAccountToCouponGuest())
            } else {
                postCommand(ActionAccountToCouponList())
            }

            InboxClicked -> {
                // The inbox open is logged before navigation, so it is recorded even if the
                // command is never handled.
                analytics.logInboxOpen()
                postCommand(ActionAccountToInbox())
            }

            ProfileClicked -> postCommand(
                ActionAccountToProfile()
            )

            PersonalizationClicked -> postCommand(
                ActionAccountToPersonalization()
            )

            OrdersClicked -> postCommand(
                ActionAccountToOrdersMenu()
            )

            is CalendarDateChanged -> {
                // The calendar has its own loading flag, so only the calendar shows progress while
                // the new date loads, not the whole screen.
                uiState.update {
                    it.copy(isCalendarLoading = true)
                }
                launchInViewModelScope("calendar_date_changed", true) {
                    onCalendarDateChanged(event.date)
                }
            }

            is CalendarEventClicked -> {
                // apply lets id, position and title resolve on the clicked event; note that
                // position is what gets reported as eventType.
                event.event.apply {
                    analytics.logCalendarEventClick(
                        eventId = id,
                        eventType = position,
                        inputName = title
                    )
                }
                // The click is always logged above, but a null or blank URL stops here without
                // navigating.
                event.event.url?.takeIf { it.isNotBlank() }?.let {
                    // The page navigator builds the command from a calendar container and a page
                    // element carrying only the URL as its query link; navigateToUrl is its
                    // fallback.
                    postCommand(
                        pageNavigator.navigate(
                            pageContainer = PageContainer(kind = PageContainerKind.CALENDAR),
                            pageElement = PageElement(id = 0, queryLink = it),
                            fallback = ::navigateToUrl,
                            false
                        )
                    )
                }
            }

            is PushCampaignClicked -> {
                // A blank campaign id makes the click a no-op.
                event.campaignId.takeIf { it.isNotBlank() }?.let {
                    // Subscribing happens only with notifications enabled; isLoading is raised
                    // first so progress shows while subscribeToPushCampaign runs with the campaign
                    // id.
                    if (notificationsRepository.areNotificationsEnabled()) {
                        uiState.update {
                            it.copy(isLoading = true)
                        }
                        launchInViewModelScope("subscribeToPushCampaign", true) {
                            subscribeToPushCampaign(it)
                        }
                    } else {
                        // With notifications off, nothing is subscribed; Unit is offered to
                        // pagingChannel with trySend, which never suspends and drops the signal if
                        // the channel cannot take it.
                        pagingChannel.trySend(Unit)
                    }
                }
            }

            StickersClicked -> postCommand(
                ActionAccountToStickers()
            )

            // Navigation happens only when the current state has a team status config with a
            // non-blank query link; otherwise the click does nothing.
            TeamStatusClicked -> uiStateFlow.value.teamStatusConfig?.queryLink?.takeIf { it.isNotBlank() }
                ?.let {
                    // Same navigation path as calendar events, but under a SOLID_BUTTON container.
                    postCommand(
                        pageNavigator.navigate(
                            pageContainer = PageContainer(kind = PageContainerKind.SOLID_BUTTON),
                            pageElement = PageElement(id = 0, queryLink = it),
                            fallback = ::navigateToUrl,
                            false
                        )
                    )
                }
        }
    }
}
