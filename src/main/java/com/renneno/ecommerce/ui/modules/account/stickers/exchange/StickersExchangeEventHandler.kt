/*
 * Turns each exchange screen event into a call on the view model: Back navigates back and
 * ClaimPrize claims the prize.
 */
package com.renneno.ecommerce.ui.modules.account.stickers.exchange


internal class StickersExchangeEventHandler(private val viewModel: StickersExchangeViewModel) :
    (ExchangeEvent) -> Unit {
    override fun invoke(event: ExchangeEvent) {
        when (event) {
            ExchangeEvent.Back -> viewModel.navigateBack()
            ExchangeEvent.ClaimPrize -> viewModel.claimPrize()
        }
    }
}
