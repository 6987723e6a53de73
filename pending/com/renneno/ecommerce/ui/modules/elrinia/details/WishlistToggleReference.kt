package com.renneno.ecommerce.ui.modules.elrinia.details

internal class WishlistToggleReference(
    private val viewModel: RennenoEventDetailsViewModel
): suspend (e: Throwable) -> Unit by viewModel::handleCoroutineException
