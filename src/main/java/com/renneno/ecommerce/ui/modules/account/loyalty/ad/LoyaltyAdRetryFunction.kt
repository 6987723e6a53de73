/*
 * Retry callback that hands off to the view model's retry.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.ad

internal class LoyaltyAdRetryFunction(private val viewModel: LoyaltyAdViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.retry()
    }
}
