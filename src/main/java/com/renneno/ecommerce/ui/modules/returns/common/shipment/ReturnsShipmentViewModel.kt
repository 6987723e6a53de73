package com.renneno.ecommerce.ui.modules.returns.common.shipment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.LanguageProvider
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.RmaScheduleItem
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.returns.common.method.ReturnsMethodType
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import kotlinx.coroutines.rx3.rxSingle
import usecases.IsShippingAddressValidUseCase

/** The shipment's state (declared nowhere; written from its blocks' calls). */
data class ReturnsShipmentState(
    val address: CartAddress? = null,
    val userBanks: List<String> = emptyList(),
    val availableTimes: List<RmaScheduleItem> = emptyList(),
    val scheduleError: String? = null,
    val isAddressValid: Boolean = false,
    val selectedReturnLabel: Int = 0,
    val waybill: String? = null,
    val date: Calendar? = null,
    val time: String? = null,
    val agreements: Set<String> = emptySet(),
)

/** A waybill check's answer (declared nowhere). */
class WaybillResult(val valid: Boolean?)

/** The picked method (declared nowhere): its type. */
class ReturnsSelectedMethod(val type: ReturnsMethodType)

/**
 * The shipment's data in the form its blocks call it (Rx singles; declared nowhere): the pick-up slots are the
 * repository's timetable (`/rma/rmaTimetableSchedule`); the build has no saved banks (none) and no waybill check
 * (every waybill passes).
 */
class ReturnsShipmentRepository(private val rmaRepository: RmaRepository) {
    fun getUserBanks(): Single<List<String>> = Single.just(emptyList())

    fun getRmaSchedule(address: CartAddress): Single<List<RmaScheduleItem>> = rxSingle { rmaRepository.getTimetableScheduleList(address) }

    fun validateWaybill(method: String, waybill: String): Single<WaybillResult> = Single.just(WaybillResult(true))
}

/** The address check the shipment calls (the build's `IsShippingAddressValidUseCase`). */
class ReturnsAddressService(private val useCase: IsShippingAddressValidUseCase) {
    suspend fun checkAddress(address: CartAddress): Boolean = useCase.validateAddress(address)
}

/** The app's language as the date list asks for it. */
internal fun LanguageProvider.getLanguageTag(): String = languageTag()

/**
 * The other version's shipment details' view model (declared nowhere; written from the fragment's, its blocks' and
 * row handlers' calls): the return's method (`method`) and address (`address`); the address's pick-up slots, the
 * picked date and time, the agreements; sending goes through [sendRma], which this version leaves to nothing.
 */
class ReturnsShipmentViewModel(
    savedStateHandle: SavedStateHandle,
    rmaRepository: RmaRepository,
    val languageProvider: LanguageProvider,
) : BaseViewModel() {

    val repository = ReturnsShipmentRepository(rmaRepository)
    val addressService = ReturnsAddressService(IsShippingAddressValidUseCase())

    val isLoading = MutableLiveData(false)
    val errorMessage = MutableLiveData<Int>()
    val waybillError = MutableLiveData<String?>()
    val isWaybillValid = MutableLiveData<Boolean?>()
    val navigation = MutableLiveData<Any>()
    val items = MutableLiveData<List<String>>()

    val selectedMethod = ReturnsSelectedMethod(
        ReturnsMethodType.values().firstOrNull { it.code == savedStateHandle.get<String>("method") } ?: ReturnsMethodType.DPD,
    )

    var state = ReturnsShipmentState(address = savedStateHandle.get<CartAddress>("address"))

    init {
        if (state.address != null) launchWithTag("loadData") { loadDataBody() }
        updateState()
    }

    fun launchWithTag(tag: String, allowInterrupt: Boolean = false, block: suspend () -> Unit) =
        launchInViewModelScope(tag, allowInterrupt, block)

    fun updateState() {
        items.value = listOfNotNull(
            state.address?.let { "${it.firstName} ${it.lastName}, ${it.street.joinToString(" ")}, ${it.postcode} ${it.city}" },
            state.date?.let { "%1\$tY-%1\$tm-%1\$td".format(it) },
            state.time,
            state.scheduleError,
        )
    }

    fun hasRmaAddress() = state.address != null

    suspend fun validateAddress() {
        state = state.copy(isAddressValid = state.address?.let { addressService.checkAddress(it) } == true)
    }

    /** Sending the return: this version's call is lost; nothing is sent. */
    fun sendRma() = Unit

    fun onAddressChanged(address: CartAddress) {
        state = state.copy(address = address)
        launchWithTag("editAddress", true) { onEditShippingAddressBody() }
    }

    fun onDateChanged(date: Calendar) {
        state = state.copy(date = date)
        updateState()
    }

    fun onPickupTimeChanged(time: String?) {
        state = state.copy(time = time)
        updateState()
    }

    fun onAgreementChanged(isChecked: Boolean, version: String) {
        state = state.copy(agreements = if (isChecked) state.agreements + version else state.agreements - version)
    }

    fun onReturnLabelClick() = launchWithTag("validateWaybill") { validateWaybillBody() }

    fun onReturnLabelInfoClick() = Unit

    fun onReturnLabelSelected(index: Int) {
        state = state.copy(selectedReturnLabel = index)
        updateState()
    }

    fun onWaybillChanged(waybill: String) {
        state = state.copy(waybill = waybill)
    }
}
