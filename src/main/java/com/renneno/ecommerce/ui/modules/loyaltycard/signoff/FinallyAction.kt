package com.renneno.ecommerce.ui.modules.loyaltycard.signoff

import com.renneno.ecommerce.ui.base.BaseRxViewModel
import io.reactivex.rxjava3.functions.Action

/**
 * A request's end, success or error (declared nowhere; written from the loyalty card sign-off, which passes it to
 * doFinally as kind 16): the view model's loading flag goes off. The kind is accepted as the caller passes it.
 */
class FinallyAction(private val viewModel: BaseRxViewModel, private val kind: Int) : Action {
    override fun run() {
        viewModel.isLoading.value = false
    }
}
