/*
 * A function object that forwards each call to the view model's retry.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.info

import app.ralveto.SurveyViewModel

internal class PrileRaInfoRetryAction(private val viewModel: SurveyViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.retry()
    }
}
