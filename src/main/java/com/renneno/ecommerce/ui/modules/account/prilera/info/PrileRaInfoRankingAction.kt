/*
 * A function object that posts a new ActionPrileRaInfoToRanking command to the survey view model
 * on each call.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.info

import app.ralveto.ActionPrileRaInfoToRanking
import app.ralveto.SurveyViewModel

internal class PrileRaInfoRankingAction(private val viewModel: SurveyViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.postCommand(ActionPrileRaInfoToRanking())
    }
}
