/*
 * Adds a chosen showroom to the favourites through FavShowroomRepository inside viewModelScope. It
 * raises isLoading for the duration of the call and, on success, emits showroomAdded, which the
 * dialog observes to close itself.
 */
package com.renneno.ecommerce.ui.modules.account.favshowroom.visited

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.data.api.models.RennenoStore
import com.renneno.ecommerce.data.repositories.FavShowroomRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class VisitedShowroomDialogViewModel @ViewModelInject constructor(
    private val repository: FavShowroomRepository,
) : BaseViewModel() {

    override val isLoading = MutableLiveData(false)

    val showroomAdded = MutableLiveData<Unit>()

    fun addShowroomToFavList(showroom: RennenoStore) {
        viewModelScope.launch {
            with(isLoading) {
                value = true
                // runCatching turns a thrown error into a failure result, so the line that resets
                // isLoading to false is reached on both outcomes.
                runCatching { repository.addFavShowroom(showroom, null) }
                    .onFailure { handleError(it) }
                    .onSuccess {
                        // This is emitted before onSuccess() runs.
                        showroomAdded.value = Unit
                        onSuccess()
                    }
                value = false
            }
        }
    }
}
