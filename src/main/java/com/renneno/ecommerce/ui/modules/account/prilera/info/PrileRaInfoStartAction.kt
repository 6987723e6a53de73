/*
 * A function object that posts a new ActionPrileRaInfoToStart command to the survey view model on
 * each call.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.info

import app.ralveto.ActionPrileRaInfoToStart
import app.ralveto.SurveyViewModel

internal class PrileRaInfoStartAction(private val viewModel: SurveyViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.postCommand(ActionPrileRaInfoToStart())
    }
}
