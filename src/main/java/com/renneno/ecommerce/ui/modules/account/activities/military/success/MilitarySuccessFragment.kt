/*
 * Shows the military success content and, when its go-home action fires, navigates through the
 * global action to the home destination.
 */
package com.renneno.ecommerce.ui.modules.account.activities.military.success

import androidx.compose.runtime.Composable
import app.ui.military.HiltMilitarySuccessFragmentBase
import military.MilitarySuccessContent

class MilitarySuccessFragment : HiltMilitarySuccessFragmentBase() {

    @Composable
    override fun renderContent() {
        MilitarySuccessContent(
            onGoHomeClick = { navigate(MilitarySuccessFragmentDirections.actionGlobalHome()) }
        )
    }
}
