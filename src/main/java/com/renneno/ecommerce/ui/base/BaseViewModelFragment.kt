package com.renneno.ecommerce.ui.base

/**
 * Base of the account version's giving-away summary (declared nowhere; written from its caller): the Compose Hilt
 * base that draws `Content()` and follows `provideViewModel()`'s events.
 */
abstract class BaseViewModelFragment : BaseComposeFragment()
