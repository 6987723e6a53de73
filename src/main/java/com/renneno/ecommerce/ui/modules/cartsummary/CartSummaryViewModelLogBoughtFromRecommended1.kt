/*
 * Passes each error to the given Timber tree at error level.
 */
package com.renneno.ecommerce.ui.modules.cartsummary

import timber.log.Timber

class CartSummaryViewModelLogBoughtFromRecommended1(val receiver: Timber.Tree) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        receiver.e(throwable)
    }
}
