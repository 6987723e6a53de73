/*
 * Renders one of two dashboard composables, chosen by the kind that the constructor sets. Kind 0
 * stores two state holders and draws the top bar, wiring its clicks to the fragment view model's
 * navigation methods. Kind 1 stores a message and a snackbar and draws in-app message content: a
 * click goes to the fragment and dismissal closes the snackbar. Because first and second are
 * untyped, the casts in invoke hold only while each kind keeps the argument types of its own
 * constructor.
 */
package com.renneno.ecommerce.ui.modules.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.components2.UiComponents
import messages.DashboardMessage
import app.dispatch4.Snackbar

class DashboardComposeLambda : (Composer, Int) -> Unit {
    val kind: Int
    val fragment: DashboardFragment
    val first: Any
    val second: Any

    override operator fun invoke(composer: Composer, changed: Int) {
        // Kind 0 comes only from the first constructor and kind 1 only from the second, so each
        // branch's casts match what was stored.
        when (this.kind) {
            0 -> {
                val viewModel = this.fragment.viewModel
                UiComponents.DashboardTopBar(
                    viewModel::navigateToTaxonomy,
                    viewModel::navigateToWishList,
                    (this.first as MutableState<Int>).value,
                    viewModel::navigateToLoyaltyCardPreview,
                    (this.second as MutableState<Boolean?>).value,
                    composer,
                    0
                )
            }
            else -> {
                val dashboardMessage: DashboardMessage = this.first as DashboardMessage
                val snackbar: Snackbar = this.second as Snackbar
                UiComponents.InAppMessageContent(
                    dashboardMessage,
                    { this.fragment.onInAppMessageClick(dashboardMessage) },
                    { snackbar.dismiss() },
                    composer,
                    0
                )
            }
        }
    }

    constructor(fragment: DashboardFragment, mutableState: MutableState<Int>, mutableState2: MutableState<Boolean?>) {
        this.kind = 0
        this.fragment = fragment
        this.first = mutableState
        this.second = mutableState2
    }

    constructor(dashboardMessage: DashboardMessage, dashboardFragment: DashboardFragment, snackbar: Snackbar) {
        this.kind = 1
        this.first = dashboardMessage
        this.fragment = dashboardFragment
        this.second = snackbar
    }
}
