/*
 * Handles a failed order submission: an API error with code 400 opens the error dialog with its
 * message, or an empty one, and any other error goes to the view model's processError.
 */
package com.renneno.ecommerce.ui.modules.cartsummary

import com.renneno.ecommerce.data.api.exceptions.ApiException
import errordialog.ErrorDialogDirections as ErrorDialogDirection

class CartSummaryViewModelSubmitOrder5(val viewModel: CartSummaryViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        if (throwable is ApiException && throwable.code == 400) {
            viewModel.navigationEvent.setValue(ErrorDialogDirection(true, throwable.message ?: ""))
        } else {
            viewModel.processError(throwable)
        }
    }
}
