package com.renneno.ecommerce.ui.modules.account.composables

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Reports the selected page type, then moves the pager to that page.
class PagerPageSelectedListenerImpl(
    val scope: CoroutineScope,
    val onPageTypeSelected: (AccountCouponsPageType) -> Unit,
    val pagerState: PagerState,
) : (AccountCouponsPageType) -> Unit {
    override fun invoke(pageType: AccountCouponsPageType) {
        onPageTypeSelected(pageType)
        // The callback runs at once; the scroll is launched in scope because scrollToPage
        // suspends.
        scope.launch {
            // Page index comes from the enum ordinal, so AccountCouponsPageType order must match
            // the pager's page order.
            pagerState.scrollToPage(pageType.ordinal)
        }
    }
}
