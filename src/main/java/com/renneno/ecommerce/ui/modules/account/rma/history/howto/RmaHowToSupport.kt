package com.renneno.ecommerce.ui.modules.account.rma.history.howto

/** The how-to's loading block (declared nowhere; written from the view model's call): the base's coroutine under one tag. */
internal fun RmaHowToViewModel.launchCoroutine(block: suspend () -> Unit) = launchInViewModelScope("returns_how_to_load", true, block)
