/*
 * Wraps the view model's retry call as a no-argument function object.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.dialog

import app.prilera.PrileRaViewModel

internal class RetryReference(
    private val viewModel: PrileRaViewModel,
) : () -> Unit {

    override fun invoke() = viewModel.retry()
}
