package com.renneno.ecommerce.ui.modules.order

/** A screen's loading and error flags (declared nowhere; written from the order list's back, which posts it as its navigation). */
data class LoadingState(val isLoading: Boolean, val isError: Boolean)
