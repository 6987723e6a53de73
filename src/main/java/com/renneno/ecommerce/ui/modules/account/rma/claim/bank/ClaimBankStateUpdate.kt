package com.renneno.ecommerce.ui.modules.account.rma.claim.bank

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Replaces the state with the one the block makes from it (declared nowhere; written from the bank view model's calls). */
internal inline fun <T> MutableStateFlow<T>.updateWith(block: T.() -> T) = update { it.block() }
