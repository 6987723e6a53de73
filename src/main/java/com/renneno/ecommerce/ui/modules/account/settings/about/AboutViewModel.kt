/*
 * Loads the about entries once, when the view model is built. Each entry is mapped to a title,
 * query link and external URL, then exposed with a loading flag through a read-only state flow.
 * Clicks become navigation commands posted through the base class, and loading failures go to its
 * exception handler.
 */
package com.renneno.ecommerce.ui.modules.account.settings.about

import app.about.AboutClicked
import app.about.AboutEvent
import app.about.AboutUiModel
import app.about.AboutUiState
import app.navigation7.ActionGlobalToWebview
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.data.repositories.ScreenRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await
import navigation.QueryLinkNavigator

class AboutViewModel(
    private val screenRepository: ScreenRepository,
    private val queryLinkNavigator: QueryLinkNavigator,
) : BaseViewModel() {

    /**
     * Starts empty and not loading; loadData sets isLoading before the request begins.
     */
    private val _uiState = MutableStateFlow(AboutUiState(abouts = emptyList(), isLoading = false))
    val uiState = _uiState.asStateFlow()

    init {
        loadData()
    }

    private fun loadData() {
        launchInViewModelScope("loadData") {
            _uiState.update { it.copy(isLoading = true) }
            try {
                val list = screenRepository.getAbout().await()
                    .map { AboutUiModel(it.title, it.queryLink, it.externalUrl) }
                _uiState.update { it.copy(abouts = list) }
            } catch (e: Exception) {
                handleCoroutineException(e)
            } finally {
                // Runs on both success and failure, so the loading flag never stays set after an
                // exception.
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onEvent(event: AboutEvent) {
        when (event) {
            // A query link takes precedence over an external URL
            is AboutClicked -> event.about.let {
                // If both the query link and the external URL are null or blank, the click posts
                // no command.
                if (it.queryLink.isNullOrBlank().not())
                    postCommand(queryLinkNavigator.resolveCommand(it.queryLink!!))
                else if (it.externalUrl.isNullOrBlank().not())
                    // The external address opens in the web view, as the account's links do.
                    postCommand(ActionGlobalToWebview("", it.externalUrl!!, true, false))
            }

            AboutEvent.Retry -> retry()
        }
    }
}
