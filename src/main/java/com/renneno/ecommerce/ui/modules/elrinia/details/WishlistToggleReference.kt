/*
 * Error callback that passes each Throwable to the view model's handleCoroutineException.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

internal class WishlistToggleReference(
    private val viewModel: RennenoEventDetailsViewModel
): suspend (Throwable) -> Unit by viewModel::handleCoroutineException
