/*
 * Loads the team landing page and its basketball data under isLoading, then stores the results in
 * state and in the live containers. On failure, state is left unchanged and the error goes to
 * handleCoroutineException; isLoading is cleared either way.
 */
package com.renneno.ecommerce.ui.modules.basketball.team

import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.models.BasketballLeague

suspend fun BasketballTeamViewModel.loadLandingPage(
    pageId: String,
    league: BasketballLeague
) {
    isLoading.setValue(true)
    runCatching {
        loadLandingPageData(pageId, league)
    }
        .onSuccess { basketballTeamUiState ->

            with(state) {
                // Only these five fields are replaced; currentLevel and rounds keep their previous
                // values.
                state = copy(
                    landingPage = basketballTeamUiState.landingPage,
                    levels = basketballTeamUiState.levels,
                    baseContainers = basketballTeamUiState.baseContainers,
                    rankings = basketballTeamUiState.rankings,
                    teams = basketballTeamUiState.teams
                )
            }
            containers.setValue(basketballTeamUiState.landingPage!!)
            landingPageContainers.setValue(
                mapContainers(
                    baseContainers = basketballTeamUiState.baseContainers
                )
            )
            // Shown only when the page has exactly one "chosen for you" list
            isToolbarShown =
                basketballTeamUiState.landingPage.containers.singleOrNull { container ->
                    container.kind == PageContainerKind.CHOSEN_FOR_YOU_LIST
                } != null
            // The open is logged only when landingPageName is set, with an empty analytics id when
            // containers has no value.
            landingPageName?.let { name ->
                analytics.logLandingPageOpen(
                    landingPageId = name,
                    analyticsId = containers.value?.analyticsId ?: ""
                )
            }
        }
        .onFailure { handleCoroutineException(it) }
    isLoading.setValue(false)
}
