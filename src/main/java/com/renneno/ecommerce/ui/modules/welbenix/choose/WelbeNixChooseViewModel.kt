/*
 * Loads the clothes machines from the repository, keeps them with the chosen id in one immutable
 * state, and turns that state into selectable list items for the screen. Startup and retry run the
 * same load under one key, with the loading flag set around the await. A click stores the
 * machine's id and rebuilds every item.
 */
package com.renneno.ecommerce.ui.modules.welbenix.choose

import androidx.lifecycle.MutableLiveData
import welbenix.WelbeNixItem
import welbenix.WelbeNixState
import com.renneno.ecommerce.data.api.models.WelbeNixAddress
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.BaseRxViewModel
import kotlinx.coroutines.rx3.await

class WelbeNixChooseViewModel(internal val repository: WelbeNixRepository) :
    BaseRxViewModel() {

    override val loading = MutableLiveData<Boolean>()
    val machineItems = MutableLiveData<List<WelbeNixItem>>()
    val hasSelection = MutableLiveData<Boolean>() // true once a machine has been selected

    /**
     * -1 marks no choice; because hasSelection tests selectedId > 0, an id of 0 also counts as
     * unselected.
     */
    internal var state: WelbeNixState = WelbeNixState(emptyList(), -1)

    init {
        launch(LOAD_KEY, true) {
            loading.value = true
            runCatching { repository.clothesMachines.await() }
                .onFailure { handleError(it) }
                .onSuccess {
                    // copy keeps selectedId, so a reload keeps a chosen machine marked if its id
                    // is still listed.
                    state = state.copy(machines = it)
                    updateUI()
                }
            loading.value = false
        }
    }

    override fun retry() {
        launch(LOAD_KEY, true) {
            loading.value = true
            runCatching { repository.clothesMachines.await() }
                .onFailure { handleError(it) }
                .onSuccess {
                    state = state.copy(machines = it)
                    updateUI()
                }
            loading.value = false
        }
    }

    fun updateUI() {
        hasSelection.value = state.selectedId > 0
        // With selectedId 5 and machines 3 and 5, only the item for 5 is selected.
        machineItems.value = state.machines.map {
            WelbeNixItem(
                machine = it,
                selected = it.id == state.selectedId,
                onClick = ::onItemClick
            )
        }
    }

    private fun onItemClick(machine: WelbeNixAddress) {
        state = state.copy(selectedId = machine.id)
        updateUI()
    }

    companion object {
        const val LOAD_KEY = "load_clothes_machines"
    }
}
