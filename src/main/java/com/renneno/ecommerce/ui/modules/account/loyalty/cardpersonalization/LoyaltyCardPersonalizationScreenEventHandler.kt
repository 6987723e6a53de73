/*
 * Turns personalization screen events into view model actions through an extension function, so it
 * can use the view model's state, mutableState and command methods directly. A template click only
 * records the selection. Confirming saves that stored selection, a how-to click posts navigation
 * to coupon details, and retry delegates to the view model.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization

import personalization.ConfirmTemplateEvent
import app.loyalty.ui.HowToClicked
import app.loyalty.ui.PersonalizationEvent
import personalization.RetryEvent
import app.loyalty.ui.TemplateClicked
import app.compose.lambdas.toUiModel
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateType
import com.renneno.ecommerce.ui.modules.account.coupons.CouponType
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs
import kotlinx.coroutines.flow.update

internal fun LoyaltyCardPersonalizationViewModel.handleEvent(event: PersonalizationEvent) {
    when (event) {
        is ConfirmTemplateEvent -> {
            // With no template selected, confirming does nothing and the loading flag stays
            // unchanged. Otherwise isLoading is set before setUserTemplate is launched.
            state.value.selectedTemplate?.let {
                mutableState.update { state -> state.copy(isLoading = true) }
                launchInViewModelScope("selectUserTemplate", true) {
                    setUserTemplate(it)
                }
            }
        }
        is TemplateClicked -> {
            // This only updates selectedTemplate; nothing is saved until a ConfirmTemplateEvent
            // arrives.
            mutableState.update { state ->
                state.copy(
                    selectedTemplate = event.template,
                )
            }
        }
        is HowToClicked -> {
            // Any how-to type other than military (the current activity) or student (the previous one)
            // maps to null and causes no navigation.
            val activity = when (event.type) {
                LoyaltyCardTemplateType.MILITARY -> selectedActivity
                LoyaltyCardTemplateType.STUDENT -> previousActivity
                else -> null
            }
            // The activity is passed twice: converted by toUiModel as the coupon and unchanged as
            // promotionalActivity. The barcode is null and the coupon type is ACTIVITY.
            activity?.let {
                postCommand(
                    LoyaltyCardPersonalizationFragmentDirections.toCouponDetails(
                        CouponDetailsNavArgs(
                            barcode = null,
                            coupon = it.toUiModel(),
                            couponType = CouponType.ACTIVITY,
                            promotionalActivity = it,
                        )
                    )
                )
            }
        }
        is RetryEvent -> retry()
    }
}
