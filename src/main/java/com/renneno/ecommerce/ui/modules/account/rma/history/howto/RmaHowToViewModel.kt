/*
 * On creation, loads the return-window days from the shipment API and whether the user has a
 * loyalty card. The days are exposed as string LiveData for the how-to screen, and isLoading is
 * true during the load and false afterwards, on success or failure.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history.howto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renneno.ecommerce.data.repositories.ShipmentRepository
import com.renneno.ecommerce.domain.loyaltycard.HasLoyaltyCardUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.rx3.await

@HiltViewModel
class RmaHowToViewModel @Inject constructor(
    private val shipmentRepository: ShipmentRepository,
    private val hasLoyaltyCardUseCase: HasLoyaltyCardUseCase
) : BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()

    private val _code = MediatorLiveData<String>()
    val code: LiveData<String>
        get() = _code

    var hasLoyalty = false

    init {
        loadData()
    }

    private fun loadData() {
        launchCoroutine {
            isLoading.value = true
            runCatching {
                Pair(
                    shipmentRepository.api.getShipment().await(),
                    // A failed loyalty check doesn't fail the whole load
                    runCatching { hasLoyaltyCardUseCase.execute() }.getOrNull()
                )
            }.onFailure {
                // When the shipment call fails, code stays unset and hasLoyalty keeps its initial
                // false.
                handleError(it)
            }.onSuccess { (shipment, loyalty) ->
                _code.value = shipment.rmaDays.toString()
                // A failed loyalty check yields null, which counts as false here; only an explicit
                // true sets hasLoyalty.
                hasLoyalty = loyalty == true
            }
            isLoading.value = false
        }
    }
}
