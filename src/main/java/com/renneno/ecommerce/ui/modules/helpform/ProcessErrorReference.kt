/*
 * Turns the view model's processError into a function object taking a Throwable.
 */
package com.renneno.ecommerce.ui.modules.helpform

internal class ProcessErrorReference(viewModel: HelpFormViewModel) : (Throwable) -> Unit by (viewModel::processError)
