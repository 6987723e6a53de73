package com.renneno.ecommerce.ui.modules.basketball.team

import com.renneno.ecommerce.data.api.models.LandingPage
import kotlinx.coroutines.rx3.await

/**
 * Suspends until the repository delivers the landing page.
 */
suspend fun BasketballTeamViewModel.fetchLandingPage(pageId: String) =
    screenRepository.observePageContainer(pageId).await() as LandingPage
