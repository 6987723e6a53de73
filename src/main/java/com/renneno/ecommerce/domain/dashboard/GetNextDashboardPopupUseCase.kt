/*
 * Picks the one popup, if any, that the dashboard should open next, and returns it as a navigation
 * action. Each candidate has its own injected check. getNextPopup asks them one at a time in a
 * fixed priority and stops at the first that says yes, so checks further down never run after an
 * earlier one succeeds. Only the announcement candidate makes a network request, and only after
 * every earlier check has declined.
 */
package com.renneno.ecommerce.domain.dashboard

import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.BasketballRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.data.repositories.SurveyRepository
import com.renneno.ecommerce.domain.loyaltyprogram.ShouldShowLoyaltyProgramAdUseCase
import com.renneno.ecommerce.domain.pushagreement.ShouldShowPushAgreementUseCase
import com.renneno.ecommerce.domain.survey.GetCurrentSurveyIfAvailableUseCase
import announcements.FilterNotApplicableAnnouncementsUseCase
import basketball.ShouldShowBasketballAdDialogUseCase
import app.core.RegionConfig as ConfigManager
import parcel.UserLocation
import navigation.QueryLinkNavigator
import popupcheck.IfShouldShowPopupUseCase
import app.cart5.AppPreferences as PreferencesRepository
import pushreminder.ShouldShowPushReminderUseCase
import suggestpreferences.IsShowSuggestPreferencesDialogUseCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx3.await
import androidx.navigation.NavDirections
import app.navigation4.ActionDashboardToLoyaltyAdFragment
import app.navigation4.ActionDashboardToPushAgreement
import app.navigation4.ActionToBasketballStartBottomDialog
import app.navigation4.ActionToPushReminder
import app.navigation4.ActionToRatingDialog
import app.navigation4.ActionToUaCountryChangesDialog
import app.navigation4.ActionToVisitedShowroomDialog
import app.navigation4.AnnouncementsAction
import app.navigation7.ActionToSurvey

/**
 * Three parameters share the type IfShouldShowPopupUseCase and differ only by name and position.
 * Whatever builds this class must pass the rating, UA-country-changes and visited-showroom checks
 * in exactly this order; swapping two would show one popup under the other's condition with no
 * compile error.
 */
class GetNextDashboardPopupUseCase(
    private val ifShouldShowRateDialogUseCase: IfShouldShowPopupUseCase,
    private val shouldShowPushReminderUseCase: ShouldShowPushReminderUseCase,
    private val shouldShowLoyaltyProgramAdUseCase: ShouldShowLoyaltyProgramAdUseCase,
    private val ifShouldShowUaCountryChangesUseCase: IfShouldShowPopupUseCase,
    private val ifShouldShowVisitedShowroomUseCase: IfShouldShowPopupUseCase,
    private val getCurrentSurveyIfAvailableUseCase: GetCurrentSurveyIfAvailableUseCase,
    private val shouldShowBasketballAdDialogUseCase: ShouldShowBasketballAdDialogUseCase,
    private val filterNotApplicableAnnouncementsUseCase: FilterNotApplicableAnnouncementsUseCase,
    private val isShowSuggestPreferencesDialogUseCase: IsShowSuggestPreferencesDialogUseCase,
    private val shouldShowPushAgreementUseCase: ShouldShowPushAgreementUseCase,
    private val configManager: ConfigManager,
    private val preferencesRepository: PreferencesRepository,
    private val screenRepository: ScreenRepository,
    private val surveyRepository: SurveyRepository,
    private val basketballRepository: BasketballRepository,
    private val queryLinkNavigator: QueryLinkNavigator,
    private val storeRepository: StoreRepository,
    private val accountRepository: AccountRepository,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
) {

    /**
     * The first popup due, in the order their checks are injected, each by its own check; null when none is. The
     * rating prompt's check offers it never (IfShouldShowPopupUseCase); the preferences suggestion has no
     * destination in the graph, so its check is not asked; [userLocation] is asked by none of them.
     */
    suspend fun getNextPopup(userLocation: UserLocation?): NavDirections? = coroutineScope {
        // The when tests its branches top to bottom and takes the first true one. Example: if the
        // push reminder and a survey are both due, only ActionToPushReminder is returned and the
        // survey is not even fetched.
        when {
            ifShouldShowRateDialogUseCase() -> ActionToRatingDialog()
            shouldShowPushReminderUseCase() -> ActionToPushReminder()
            shouldShowLoyaltyProgramAdUseCase() -> ActionDashboardToLoyaltyAdFragment()
            ifShouldShowUaCountryChangesUseCase() -> ActionToUaCountryChangesDialog()
            // After this branch the rest is an elvis chain, tried in this order: a survey
            // (requested with a null argument), the basketball ad, the first announcement left
            // after filtering, then push agreement. Each step runs only when every step before it
            // produced null. takeIf builds its action first and discards it when the check says
            // no. If the announcements request fails, await rethrows the error and it ends the
            // whole call, so push agreement is never reached.
            ifShouldShowVisitedShowroomUseCase() -> ActionToVisitedShowroomDialog()
            else -> getCurrentSurveyIfAvailableUseCase(null)?.let { ActionToSurvey(it, it.id, it.queryLink) }
                ?: ActionToBasketballStartBottomDialog().takeIf { shouldShowBasketballAdDialogUseCase() }
                ?: filterNotApplicableAnnouncementsUseCase(screenRepository.apiService.getAnnouncements("android").await().values.flatten())
                    .firstOrNull()?.let(::AnnouncementsAction)
                ?: ActionDashboardToPushAgreement().takeIf { shouldShowPushAgreementUseCase() }
        }
    }
}
