/*
 * Loads the user's category preferences for the stored dashboard kind and turns them into grouped
 * UI categories plus the selected ids. Later it sends back every category with its selection flag.
 * Loading starts in init. savePreferences reads the cached preference list and the selected ids
 * held in the state, so it depends on loading having finished. Events go to a separate handler
 * built around this instance.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.category

import categories.CategoryChild
import categories.CategoryGroup
import com.renneno.ecommerce.data.api.enums.UserPreferencesType
import com.renneno.ecommerce.data.api.models.UserPreferences
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.domain.preferencespanel.UpdateUserPreferencesUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart5.UserDataPreferencesStore
import app.ui.screens.FiltersCategoryUiState
import screens.FiltersCategoryEvent

class FiltersCategoryViewModel(
    private val accountRepository: AccountRepository,
    private val userPreferencesRepository: UserDataPreferencesStore,
    private val updateUserPreferencesUseCase: UpdateUserPreferencesUseCase,
) : BaseViewModel() {

    /**
     * Starts empty and not loading; init turns isLoading on before the fetch begins.
     */
    internal val mutableUiState = MutableStateFlow(
        FiltersCategoryUiState(
            isLoading = false,
            categoryGroups = listOf(),
            selectedCategoryIds = listOf(),
        )
    )
    val uiState = mutableUiState.asStateFlow()

    /**
     * Raw response kept for saving, because the UI state holds only ids and names; it stays null
     * until loading succeeds, or if the response itself is null.
     */
    private var userPreferences: List<UserPreferences>? = null

    init {
        mutableUiState.update {
            it.copy(isLoading = true)
        }
        launchInViewModelScope(
            tag = "loadData",
            allowInterrupt = true,
        ) {
            try {
                val preferences = userPreferencesRepository.getUserDataPreferences().kind.let { dashboardKind ->
                    accountRepository.getDashboardPreferences(
                        preferenceType = UserPreferencesType.CATEGORY,
                        dashboardKind = dashboardKind,
                    )
                }
                userPreferences = preferences

                // A child counts as selected only when its flag is exactly true, and null counts
                // as unselected; children flagged true, null and false yield one id.
                val selectedCategoryIds = preferences
                    ?.flatMap { userPreferences -> userPreferences.children.orEmpty() }
                    ?.filter { categoryChild -> categoryChild.selected == true }
                    ?.map { categoryChild -> categoryChild.id }
                    .orEmpty()

                // A null response yields no groups, and missing labels become empty strings.
                val groups = preferences.orEmpty().map { userPreferences ->
                    CategoryGroup(
                        categoryName = userPreferences.label.orEmpty(),
                        categories = userPreferences.children.orEmpty().map { child ->
                            CategoryChild(
                                name = child.label.orEmpty(),
                                categoryId = child.id,
                            )
                        }
                    )
                }
                mutableUiState.update {
                    it.copy(
                        categoryGroups = groups,
                        selectedCategoryIds = selectedCategoryIds,
                    )
                }
            } catch (t: Exception) {
                handleCoroutineException(t)
            } finally {
                // Runs on both success and failure, so the loading flag is cleared either way.
                mutableUiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Splits the cached children by whether their id is in the current selection. With ids 1 and 2
     * cached and only 2 selected, it sends 1 mapped to false and 2 mapped to true. If nothing has
     * loaded, an empty map is sent.
     */
    internal val savePreferences: suspend () -> Unit = {
        runCatching {
            val selectedIds = uiState.value.selectedCategoryIds
            val possiblePreferences = userPreferences.orEmpty().flatMap { it.children.orEmpty() }
            val selectedPreferences = possiblePreferences.filter { it.id in selectedIds }
            val unselectedPreferences = possiblePreferences.filter { it.id !in selectedIds }
            // Every category is sent, flagged as selected or not
            updateUserPreferencesUseCase(
                menuPreferences = (
                        selectedPreferences.associateWith { true } +
                                unselectedPreferences.associateWith { false }
                        ),
                preferencesType = UserPreferencesType.CATEGORY,
            )
        }.apply {
            // A failure goes to the shared exception handler; on success, the use case result is
            // posted as a command.
            onFailure { handleCoroutineException(it) }
            onSuccess { postCommand(it) }
        }
        mutableUiState.update { it.copy(isLoading = false) }
    }

    /** The screen's events go to its handler (declared nowhere; the handler is the screen's). */
    fun onEvent(event: FiltersCategoryEvent) = FiltersCategoryScreenEventHandler(this)(event)
}
