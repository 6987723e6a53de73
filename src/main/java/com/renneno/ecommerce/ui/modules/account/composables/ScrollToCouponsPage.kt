/*
 * Scrolls the pager without animation to the page whose index is this type's position among the
 * AccountCouponsPageType entries.
 */
package com.renneno.ecommerce.ui.modules.account.composables

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToCouponsPage(pagerState: PagerState, pageType: AccountCouponsPageType) {
    val page = AccountCouponsPageType.entries.indexOf(pageType)
    pagerState.scrollToPage(page)
}
