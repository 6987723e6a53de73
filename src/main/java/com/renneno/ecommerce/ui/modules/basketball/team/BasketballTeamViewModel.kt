/*
 * Backs the basketball team page. It takes the team from the navigation arguments and starts
 * loading that team's landing page for its league. mapContainers copies the results and
 * teams-carousel items with the current state and click callbacks. A level switch stores the new
 * level and remaps the current list. A size chooser result with request code 999 adds the chosen
 * variant to the cart and posts the returned navigation command.
 */
package com.renneno.ecommerce.ui.modules.basketball.team

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui.navigation.BasketballTeamFragmentArgs
import app.ui.navigation.BasketballTeamUiState
import androidx.navigation.NavDirections
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.BasketballLevel
import com.renneno.ecommerce.data.api.models.BasketballTeam
import com.renneno.ecommerce.data.api.models.LandingPage
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.repositories.BasketballRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.domain.cart.CartUseCases
import com.renneno.ecommerce.domain.container.AttachAdditionalDataUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import core.parseQueryMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import navigation.QueryLinkNavigator
import app.ui.pagecontainer.BasketballResultsItem
import app.ui.pagecontainer.BasketballTeamsCarouselItem
import app.ui.pagecontainer.PageContainerItem
import pl.com.renneno.ecommerce.R

@HiltViewModel
class BasketballTeamViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val app: Application,
    val screenRepository: ScreenRepository,
    val analytics: Analytics,
    val basketballRepository: BasketballRepository,
    val queryLinkNavigator: QueryLinkNavigator,
    val attachAdditionalDataUseCase: AttachAdditionalDataUseCase,
    val addSelectedProductVariantToCartUseCase: CartUseCases,
) : BaseViewModel() {

    val args = BasketballTeamFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val team: BasketballTeam = args.team

    /**
     * This is null when the team has no query link or the link has no landing_page parameter, and
     * loading is then skipped.
     */
    val landingPageName = team.queryLink?.parseQueryMap()?.get("landing_page")

    val isLoading = MutableLiveData(false)
    val containers = MutableLiveData<LandingPage>()
    val landingPageContainers = MutableLiveData<List<PageContainerItem>>()

    var state = BasketballTeamUiState()
    /**
     * The fragment's layout manager reads this flag and blocks vertical scrolling while it is
     * true.
     */
    var isToolbarShown = false

    /**
     * Loading starts at construction and again on each onInit call, both times with the same key.
     */
    init {
        loadLandingPage()
    }

    override fun onInit() {
        loadLandingPage()
    }

    private fun loadLandingPage() {
        // Both the landing page name and the team's league are needed; if either is null, nothing
        // is launched.
        val landingPage = this.landingPageName ?: return
        val league = team.league ?: return
        launchInViewModelScope("landing_page_containers", true) {
            loadLandingPage(landingPage, league)
        }
    }

    fun onSizeChooserResult(product: Product?, variant: ProductVariant?, requestCode: Int) {
        // A result with code 0, or with a missing product or variant, is ignored.
        if (product != null && variant != null && requestCode == 999) {
            addProductToCart(product, variant)
        }
    }

    private fun addProductToCart(product: Product, variant: ProductVariant) {
        launchInViewModelScope("landing_page_product_add_to_cart", true) {
            // The use case result is cast to a nullable NavDirections and posted as a command.
            postCommand(addSelectedProductVariantToCartUseCase.addSelectedProductVariantToCart(product, variant, AnalyticsScreenName.BASKETBALL_TEAM, null) as NavDirections?)
        }
    }

    private fun onLevelTableSwitch() {
        // Remapping applies the current state to the results item again; before the first list
        // arrives this does nothing.
        landingPageContainers.value?.let { landingPageContainers.value = mapContainers(it) }
    }

    private fun onLevelSwitch(level: BasketballLevel) {
        // The level is stored before remapping so that the copied results items show it as
        // current.
        state = state.copy(currentLevel = level)
        landingPageContainers.value?.let { landingPageContainers.value = mapContainers(it) }
        onLevelSelected(level)
    }

    private fun onShowAllClick(level: BasketballLevel) {
        onRoundsRequested(level)
    }

    private fun onTeamClick(team: BasketballTeam) {
        onTeamSelected(team)
    }

    /**
     * Builds a new list in the same order. Results items get rounds, levels, current level and
     * rankings from state, plus this team and the private handlers. Carousel items get state's
     * teams minus any whose externalId matches this team; for example, teams A, B and this team
     * become A and B. Other items pass through unchanged.
     */
    fun mapContainers(baseContainers: List<PageContainerItem>): ArrayList<PageContainerItem> {
        val result = ArrayList<PageContainerItem>(baseContainers.size)
        for (item in baseContainers) {
            result += when (item) {
                is BasketballResultsItem -> item.copy(
                    rounds = state.rounds,
                    levels = state.levels,
                    currentLevel = state.currentLevel,
                    rankings = state.rankings,
                    currentTeam = team,
                    onSwitchToTable = ::onLevelTableSwitch,
                    onSwitchToLevel = { it?.let(::onLevelSwitch) },
                    onShowAll = { state.currentLevel?.let(::onShowAllClick) },
                )

                is BasketballTeamsCarouselItem -> item.copy(
                    teams = state.teams.filterNot { it.externalId == team.externalId },
                    onTeamClick = ::onTeamClick
                )

                else -> item
            }
        }
        return result
    }
}
