package com.renneno.ecommerce.ui.modules.account.help.faq

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Sets the state to what [function] makes of the current one. */
fun <T> MutableStateFlow<T>.updateValue(function: (T) -> T) = update(function)
