package com.renneno.ecommerce.ui.modules.loyaltycard.signoff

import com.renneno.ecommerce.ui.base.BaseRxViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * A request's start (declared nowhere; written from the loyalty card sign-off, which passes it to doOnSubscribe as
 * kind 16): the view model's loading flag goes on. The kind is accepted as the caller passes it.
 */
class SubscribeAction(private val viewModel: BaseRxViewModel, private val kind: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.isLoading.value = true
    }
}
