package com.renneno.ecommerce.ui.modules.elrinia.details

internal class StoryElementClickReference(
    private val viewModel: RennenoEventDetailsViewModel
) : (link: String) -> Unit by viewModel::postMessage
