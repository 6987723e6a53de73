/*
 * Loads ambassadors from the repository into a StateFlow that the screen observes, and turns
 * screen events into retry or navigation commands. A load starts in init and again on refresh.
 * Each run sets isLoading around the fetch and maps the repository records to UI models.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.ambassadors

import app.ui.ambassadors.ActionAmbassadorsToAmbassadorDetails
import app.ui.ambassadors.AmbassadorClicked
import app.ui.ambassadors.AmbassadorUiModel
import ambassadors.AmbassadorsEvent
import app.ui.ambassadors.AmbassadorsUiState
import app.ui.ambassadors.RetryEvent
import com.renneno.ecommerce.data.repositories.AmbassadorsRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AmbassadorsViewModel(
    private val ambassadorsRepository: AmbassadorsRepository,
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(AmbassadorsUiState(ambassadors = null, isLoading = false))
    val state = mutableState.asStateFlow()

    init {
        loadData()
    }

    fun refresh() {
        loadData()
    }

    fun onEvent(event: AmbassadorsEvent) {
        when (event) {
            is RetryEvent -> retry()

            is AmbassadorClicked ->
                postCommand(ActionAmbassadorsToAmbassadorDetails(event.id))
        }
    }

    private fun loadData() {
        launchInViewModelScope(tag = "loadData") {
            mutableState.update { it.copy(isLoading = true) }
            try {
                // Records without an id are dropped. Name and surname are joined with nulls
                // skipped, so "A" and "B" give "A B", "A" with a null surname gives "A", and both
                // null give an empty name.
                val ambassadors = ambassadorsRepository.getAmbassadors().mapNotNull { ambassador ->
                    ambassador.id?.let { id ->
                        val name = listOfNotNull(ambassador.name, ambassador.surname)
                            .joinToString(separator = " ")
                            .trim()
                        AmbassadorUiModel(
                            id = id,
                            name = name,
                            imageUrl = ambassador.image?.url,
                        )
                    }
                }
                // Only a successful fetch replaces the list. On failure the previous value is
                // kept, which is null at first.
                mutableState.update { it.copy(ambassadors = ambassadors) }
            } catch (e: Exception) {
                handleCoroutineException(e)
            } finally {
                // This runs after success, failure and cancellation alike, so isLoading is cleared
                // however the run ends.
                mutableState.update { it.copy(isLoading = false) }
            }
        }
    }
}
