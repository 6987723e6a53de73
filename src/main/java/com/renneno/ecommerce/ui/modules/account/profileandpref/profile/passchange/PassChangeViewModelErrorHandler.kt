/*
 * Wraps the view model's handleError as a plain (Throwable) -> Unit for use as an error callback.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.profile.passchange

import app.account.profile.PassChangeViewModel

internal class PassChangeViewModelErrorHandler(
    private val viewModel: PassChangeViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.handleError(error)
    }
}
