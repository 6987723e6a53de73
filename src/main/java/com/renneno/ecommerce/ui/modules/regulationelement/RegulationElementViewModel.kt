/*
 * Loads one regulation element picked by the navigation arguments and exposes it as UI state.
 * loadData branches on the regulation kind to choose a repository call, finds the element whose id
 * matches the argument, and copies its title, in-app URL and content into stateFlow. Loading is
 * cleared either at the end of that fetch or when the screen calls onLoadFinished after its viewer
 * finishes.
 */
package com.renneno.ecommerce.ui.modules.regulationelement

import androidx.lifecycle.SavedStateHandle
import app.nav.regulation.RegulationElementFragmentArgs
import app.nav.regulation.RegulationElementUiState
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

@HiltViewModel
class RegulationElementViewModel @Inject constructor(
    private val screenRepository: ScreenRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * regulationKind selects the branch in loadData, and regulationElementId is both the request
     * parameter and the id searched for.
     */
    private val arguments = RegulationElementFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val stateFlow = MutableStateFlow(RegulationElementUiState(true, "", null, null))
    /**
     * The screen collects this read-only view. Writes go through stateFlow.update, so the fetch
     * and onLoadFinished each apply their change to the latest state.
     */
    val stateFlowWrapper: StateFlow<RegulationElementUiState> = stateFlow.asStateFlow()

    init {
        loadData()
    }

    /**
     * Reloads with the same arguments. With init, loadData runs once at construction and again
     * each time onInit is called.
     */
    override fun onInit() {
        loadData()
    }

    /**
     * Called by the PDF or web viewer when it finishes. It only clears isLoading and leaves title
     * and content unchanged.
     */
    fun onLoadFinished() {
        stateFlow.update {
            it.copy(isLoading = false)
        }
    }

    private fun loadData() {
        launchInViewModelScope(
            tag = LOAD_REGULATION_ELEMENT,
        ) {
            when (arguments.regulationKind) {
                RegulationKind.REGULATIONS -> {
                    val response = screenRepository.getRegulations(arguments.regulationElementId)
                    // A null body or no matching id leaves regulation null, which the fallbacks
                    // below turn into an empty title and null URL and content.
                    val regulation =
                        response.getOrThrow()?.regulations?.find { it.id == arguments.regulationElementId }
                    stateFlow.update {
                        it.copy(
                            title = regulation?.title ?: "",
                            pdfUrl = regulation?.inAppUrl,
                            htmlContent = regulation?.content,
                        )
                    }
                }

                // Same steps as the regulations branch, but against the regulation points list.
                RegulationKind.POINT_REGULATIONS -> {
                    val response =
                        screenRepository.getRegulationPoints(arguments.regulationElementId)
                    val regulationElement =
                        response.getOrThrow()?.regulationPoints?.find { it.id == arguments.regulationElementId }
                    stateFlow.update {
                        it.copy(
                            title = regulationElement?.title ?: "",
                            pdfUrl = regulationElement?.inAppUrl,
                            htmlContent = regulationElement?.content,
                        )
                    }
                }

                // For an unknown kind, the regulations list is tried first, and regulation points
                // are requested only when no regulation has the id. For example, id 12 missing
                // from regulations triggers a second request for points.
                RegulationKind.UNKNOWN -> {
                    val response = screenRepository.getRegulations(arguments.regulationElementId)
                    val regulation =
                        response.getOrThrow()?.regulations?.find { it.id == arguments.regulationElementId }
                    // Non-null here, so title and URL are taken without fallbacks.
                    if (regulation != null) {
                        stateFlow.update {
                            it.copy(
                                title = regulation.title,
                                pdfUrl = regulation.inAppUrl,
                                htmlContent = regulation.content,
                            )
                        }
                    } else {
                        val regulationPointsResponse =
                            screenRepository.getRegulationPoints(arguments.regulationElementId)
                        val regulationPoint =
                            regulationPointsResponse.getOrThrow()?.regulationPoints?.find {
                                it.id == arguments.regulationElementId
                            }
                        stateFlow.update {
                            it.copy(
                                title = regulationPoint?.title ?: "",
                                pdfUrl = regulationPoint?.inAppUrl,
                                htmlContent = regulationPoint?.content,
                            )
                        }
                    }
                }

                // Otherwise the kind's active elements: the one with the id, or the first for -1.
                else -> {
                    // Calls apiService directly with the kind itself, and await suspends until the
                    // Rx source emits the response.
                    val response = screenRepository.apiService.getRegulations(arguments.regulationKind).await()
                    // The response's values are lists, flattened and then expanded into every
                    // item's active elements. With ids [7, 9], argument 9 finds 9, -1 finds 7, and
                    // 5 finds nothing, which gives an empty title.
                    val regulation =
                        response.values.flatten().flatMap { it.activeElements }
                            .find { it.id == arguments.regulationElementId || arguments.regulationElementId == -1 }
                    stateFlow.update {
                        it.copy(
                            title = regulation?.title ?: "",
                            pdfUrl = regulation?.inAppUrl,
                            htmlContent = regulation?.content,
                        )
                    }
                }
            }

            // Ends loading after the data fetch, even when nothing matched, so the spinner cannot
            // hang on an empty result. A failed request skips this line.
            stateFlow.update {
                it.copy(isLoading = false)
            }
        }
    }

    /**
     * The top bar's source action is bound to this, so it just returns to the previous
     * destination.
     */
    fun navigateToSource() = navigateBack()

    companion object {
        private const val LOAD_REGULATION_ELEMENT = "load_data_regulation_element"
    }
}
