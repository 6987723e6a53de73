package com.renneno.ecommerce.ui.modules.account.activities.military.success

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** The success screen's way home (declared nowhere, written from its call): the graph's global action to the dashboard. */
object MilitarySuccessFragmentDirections {
    fun actionGlobalHome(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_dashboard)
}
