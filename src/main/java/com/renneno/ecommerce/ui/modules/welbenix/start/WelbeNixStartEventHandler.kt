/*
 * Maps each start-screen event to a navigation step on the view model. Back goes up, while coupon
 * groups and the primary and secondary actions go to fixed directions. The regulation event opens
 * a web view, loading the regulation first when it is missing.
 */
package com.renneno.ecommerce.ui.modules.welbenix.start

import androidx.navigation.ActionOnlyNavDirections
import app.navigation7.ActionGlobalToWebview
import clothesmachinestart.BackClicked
import clothesmachinestart.WelbeNixStartEvent
import clothesmachinestart.CouponGroupsClicked
import clothesmachinestart.PrimaryActionClicked
import clothesmachinestart.PrimaryActionDirections
import clothesmachinestart.RegulationClicked
import clothesmachinestart.SecondaryActionClicked
import clothesmachinestart.SecondaryActionDirections
import pl.com.renneno.ecommerce.R

fun WelbeNixStartViewModel.handleEvent(event: WelbeNixStartEvent) {
    when (event) {
        BackClicked -> navigateBack()
        CouponGroupsClicked -> navigate(ActionOnlyNavDirections(R.id.action_clothes_machine_start_to_coupon_groups))
        PrimaryActionClicked -> navigate(PrimaryActionDirections())
        SecondaryActionClicked -> navigate(SecondaryActionDirections())
        RegulationClicked -> {
            // Opens the regulation right away when it is already loaded, otherwise loads it first
            val currentState = state.value
            val regulationUrl = currentState.regulationUrl
            val title = currentState.regulationTitle
            if (regulationUrl != null && title != null) {
                navigate(ActionGlobalToWebview(title, regulationUrl, true, true))
            } else {
                runWithRetry("retry_regulation", true, ::loadRegulationAndNavigate)
            }
        }
    }
}
