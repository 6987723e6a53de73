package com.renneno.ecommerce.ui.modules.basketball.team

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui.navigation.BasketballTeamFragmentArgs
import basketballteam.BasketballTeamFragmentDirections
import app.ui.navigation.BasketballTeamUiState
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.BasketballLevel
import com.renneno.ecommerce.data.api.models.BasketballTeam
import com.renneno.ecommerce.data.api.models.PageContainer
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
    private val app: Application,
    private val screenRepository: ScreenRepository,
    private val analytics: Analytics,
    private val basketballRepository: BasketballRepository,
    private val queryLinkNavigator: QueryLinkNavigator,
    private val attachAdditionalDataUseCase: AttachAdditionalDataUseCase,
    private val addSelectedProductVariantToCartUseCase: CartUseCases,
) : BaseViewModel() {

    /**
     * Arguments are read from the saved state, so the team survives process recreation without the
     * fragment passing it again.
     */
    private val args = BasketballTeamFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val team: BasketballTeam = args.team

    private val landingPage = team.queryLink?.parseQueryMap()?.get("landing_page")

    val isLoading = MutableLiveData(false)
    val containers = MutableLiveData<List<PageContainer>>()
    val landingPageContainers = MutableLiveData<List<PageContainerItem>>()

    var state = BasketballTeamUiState()
    var isToolbarShown = false

    /**
     * Loading starts in init and runs again on every onInit call; each run posts fresh lists over
     * the previous ones.
     */
    init {
        loadLandingPage()
    }

    override fun onInit() {
        loadLandingPage()
    }

    /**
     * Nothing loads when the team has no landing_page in its query link or no league, and the
     * lists then stay empty.
     */
    private fun loadLandingPage() {
        val landingPage = this.landingPage ?: return
        val league = team.league ?: return
        launchInViewModelScope("landing_page_containers", true) {
            basketballRepository.loadLandingPage(landingPage, league).onSuccess {
                containers.postValue(it)
                // The raw containers and the converted items are posted separately, and only the
                // converted list gets the team and state data injected.
                landingPageContainers.postValue(injectBasketballItems(it.toPageContainerItems(screenRepository)))
            }.onError {
                errorDialog(title = app.getString(R.string.ecommerce_data_error_header), text = app.getString(R.string.basketball_error_network), onError = {})
            }
        }
    }

    fun onSizeChooserResult(product: Product?, variant: ProductVariant?, requestCode: Int) {
        // Only results carrying request code 999 with both a product and a variant add to the
        // cart, and any other result is ignored.
        if (product != null && variant != null && requestCode == 999) {
            addProductToCart(product, variant)
        }
    }

    private fun addProductToCart(product: Product, variant: ProductVariant) {
        launchInViewModelScope("landing_page_product_add_to_cart", true) {
            addSelectedProductVariantToCartUseCase(product, variant)
        }
    }

    private fun onLevelTableSwitch() {
        // The state is unchanged here, so re-injecting only gives the results item a fresh copy,
        // and nothing happens before the first load.
        landingPageContainers.value?.let { landingPageContainers.value = injectBasketballItems(it) }
    }

    private fun onLevelSwitch(level: BasketballLevel) {
        state = state.copy(currentLevel = level)
        landingPageContainers.value?.let { landingPageContainers.value = injectBasketballItems(it) }
    }

    private fun onShowAllClick(level: BasketballLevel) {
        navigate(BasketballTeamFragmentDirections.actionBasketballTeamToBasketballLeague(level))
    }

    private fun onTeamClick(team: BasketballTeam) {
        navigate(BasketballTeamFragmentDirections.actionBasketballTeamToBasketballTeam(team))
    }

    /**
     * Items are rebuilt in their original order, and only results and team carousel items are
     * copied with the current state and click handlers. With three items where the middle one is a
     * carousel, only the middle one changes.
     */
    private fun injectBasketballItems(items: List<PageContainerItem>): ArrayList<PageContainerItem> {
        val result = ArrayList<PageContainerItem>(items.size)
        for (item in items) {
            result += when (item) {
                is BasketballResultsItem -> item.copy(
                    rounds = state.rounds,
                    levels = state.levels,
                    currentLevel = state.currentLevel,
                    rankings = state.rankings,
                    team = team,
                    onLevelTableSwitch = ::onLevelTableSwitch,
                    onLevelSwitch = ::onLevelSwitch,
                    showAllClick = ::onShowAllClick,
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
