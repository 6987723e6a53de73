package com.renneno.ecommerce.ui.modules.debug

/** Whether a screen is loading; the debug screen's view model keeps one. */
data class LoadingState(val isLoading: Boolean)
