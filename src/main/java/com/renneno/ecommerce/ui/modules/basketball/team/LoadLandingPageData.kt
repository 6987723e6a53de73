/*
 * Builds the landing page's UI state by starting the page, level, ranking and team requests
 * concurrently inside one coroutineScope, so a failure in any of them cancels the others and
 * propagates to the caller. The page's containers are logged as promotion views, product carousels
 * get a fixed title and an arrow button, and attachAdditionalDataUseCase turns the containers into
 * rows wired to this view model's click handlers.
 */
package com.renneno.ecommerce.ui.modules.basketball.team

import items.EmptyPageContainerItem
import androidx.lifecycle.viewModelScope
import app.ui.navigation.BasketballTeamUiState
import app.ui.pagecontainer.elementClickTarget
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.enums.ContainerButtonKind
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.models.BasketballLeague
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import pl.com.renneno.ecommerce.R

suspend fun BasketballTeamViewModel.loadLandingPageData(
    pageId: String,
    league: BasketballLeague
): BasketballTeamUiState = coroutineScope {
    val landingPageDeferred = async { fetchLandingPage(pageId) }
    val levelsDeferred = async { fetchLevels() }
    val rankingsDeferred = async { fetchRankings(league) }
    val teamsDeferred = async { fetchTeams(league) }

    val landingPage = landingPageDeferred.await().also { landingPage ->
        landingPage.containers.forEach { container ->
            analytics.logViewPromotionEvent(
                pageContainer = container
            )
        }
    }
    // For example, a PRODUCTS_CAROUSEL container keeps its other fields but takes the string
    // resource title and the ARROW button; containers of other kinds pass through untouched.
    val landingPageContainers = landingPage.containers.map { container ->
        if (container.kind == PageContainerKind.PRODUCTS_CAROUSEL) {
            container.copy(
                title = app.getString(R.string.basketball_product_carousel_title),
                buttonKind = ContainerButtonKind.ARROW
            )
        } else {
            container
        }
    }

    // Awaited only after the page is processed, while the requests have been running in parallel.
    val levels = levelsDeferred.await()
    val rankings = rankingsDeferred.await()
    val teams = teamsDeferred.await()

    // Each container becomes its row; a container's click and a product's click come back here.
    val containers = attachAdditionalDataUseCase(landingPageContainers, viewModelScope, com.renneno.ecommerce.util.AnalyticsScreenName.LANDING_PAGE, null,
        { _, _ -> "" }, this@loadLandingPageData::navigateToProduct, this@loadLandingPageData::onBuyProductClick, this@loadLandingPageData::onContainerClick,
        { target, element -> onContainerClick(elementClickTarget(target, element)) }).map { it ?: EmptyPageContainerItem }

    // baseContainers holds no nulls, because null rows were swapped for EmptyPageContainerItem.
    BasketballTeamUiState(
        landingPage = landingPage,
        levels = levels,
        baseContainers = containers,
        rankings = rankings,
        teams = teams
    )
}
