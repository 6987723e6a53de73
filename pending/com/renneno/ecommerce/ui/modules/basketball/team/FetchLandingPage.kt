package com.renneno.ecommerce.ui.modules.basketball.team

import awaitutil.awaitListener

/**
 * Suspends until the repository listener delivers the landing page.
 */
suspend fun BasketballTeamViewModel.fetchLandingPage(pageId: String) =
    awaitListener(screenRepository.getLandingPage(pageId))
