/*
 * Holds state for the showroom availability screen: arguments parsed from saved state at
 * construction, which throws if the variant or id is missing. It also holds live availability data
 * and a selected city that starts empty.
 */
package app.availability3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.core.RxSchedulers

class AvailabilityShowroomViewModel(
    val schedulers: RxSchedulers,
    val productRepository: ProductRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    val args = AvailabilitySearchFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val availability = MutableLiveData<Any>()
    val selectedCity = MutableLiveData("")
}
