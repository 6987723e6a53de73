/*
 * Defines the closed set of actions the account screen can report, so a when over AccountEvent can
 * cover every case without an else branch.
 */
package com.renneno.ecommerce.ui.modules.account

import com.renneno.ecommerce.data.api.models.PromotionalActivity
import calendar.EventUiModel
import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsPageType
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel
import java.time.LocalDate

/** What the account screen (AccountScreen) sends to its view model's onEvent, which hands it on to AccountEventHandler. */
sealed interface AccountEvent {
    /**
     * The events without data are classes, not objects, so each send creates a new instance and
     * two instances never compare equal. Match them with is, not ==.
     */
    class LoyaltyProgramClick : AccountEvent
    class LoyaltyCardInfoClick : AccountEvent
    class ProfileClick : AccountEvent
    class AvatarClick : AccountEvent
    class OrdersClick : AccountEvent
    class LoginClick : AccountEvent
    class AddCoupon : AccountEvent
    class InboxClick : AccountEvent
    class FavoritesFiltersClick : AccountEvent
    class HelpClick : AccountEvent
    class SettingsClick : AccountEvent
    class StickersClick : AccountEvent
    class TeamStatusClick : AccountEvent
    class ExtraEliteClick : AccountEvent
    /**
     * From here on, each event carries the coupon, page, activity, date or calendar event the user
     * acted on.
     */
    class CouponClick(val coupon: CouponUiModel) : AccountEvent
    class CouponPageClick(val page: AccountCouponsPageType) : AccountEvent
    class ActivityClick(val activity: PromotionalActivity) : AccountEvent
    class SelectEventCalendarDate(val date: LocalDate) : AccountEvent
    class EventClick(val event: EventUiModel) : AccountEvent
    class EventRemindMeClick(val event: EventUiModel) : AccountEvent
}
