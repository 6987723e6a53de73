package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.returns.ReturnShipmentDetailsFragmentArgs
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time.ReturnTimeUiModel
import com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.time.RmaTimeUiModel
import java.time.DayOfWeek
import java.time.LocalDate
import timber.log.Timber
import returns.ReturnShipmentDetailsFragmentDirections
import usecases.IsShippingAddressValidUseCase

/**
 * The other version's return shipment details (`RmaShipmentDetailsFragment`): the return's address, the courier's
 * pick-up dates and time slots, the agreements ticked, the picked date and time, the address check.
 */
data class RmaShippingDetailsState(
    val address: CartAddress?,
    val isAddressValid: Boolean = false,
    val dates: List<LocalDate> = emptyList(),
    val timeSlots: List<RmaTimeUiModel> = emptyList(),
    val errorMessage: String? = null,
    val acceptedAgreements: Set<String> = emptySet(),
    val selectedDate: LocalDate? = null,
    val selectedTime: String? = null,
)

/**
 * The other version's view model of the return shipment details (declared nowhere; written from its fragment's,
 * blocks' and row handlers' calls, with only the members they use). Its arguments are the build's shipment details'
 * (the return's data); it loads the pick-up dates and the address's time slots, and its rows (the [timetable]) are
 * the slots.
 */
class RmaShippingDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    internal val rmaRepository: RmaRepository,
    internal val addressValidationService: IsShippingAddressValidUseCase,
) : BaseViewModel() {

    private val rmaData = ReturnShipmentDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle).rmaReturnData

    val loading = MutableLiveData(false)

    internal var state = RmaShippingDetailsState(address = rmaData.address)

    private val _timetable = MutableLiveData<List<RmaTimeUiModel>>(emptyList())
    val timetable: LiveData<List<RmaTimeUiModel>> = _timetable

    init {
        launchInViewModelScope("rmaShippingDetails_loadData") { LoadDataCoroutine(this)() }
    }

    /** Publishes the state's time slots as the screen's rows. */
    fun notifyStateChanged() {
        _timetable.value = state.timeSlots
    }

    fun logError(error: Throwable) = Timber.d(error)

    /** The screen's events (the dialogs to open), for whoever listens to the view model's events. */
    fun sendEvent(event: Any) = eventsSubject.onNext(event)

    fun showErrorMessage(@StringRes messageRes: Int) = showMessage(messageRes)

    /** An address row's edit: opens the address form with it. */
    fun onAddressChanged(address: CartAddress) {
        postCommand(ReturnShipmentDetailsFragmentDirections.actionToReturnAddress(address))
    }

    fun onAgreementChanged(isChecked: Boolean, text: String) {
        state = state.copy(acceptedAgreements = if (isChecked) state.acceptedAgreements + text else state.acceptedAgreements - text)
    }

    /** The address form's result: the new address, its slots and its check. */
    fun onEditShippingAddress(address: CartAddress?) {
        address ?: return
        state = state.copy(address = address)
        launchInViewModelScope("rmaShippingDetails_onEditShippingAddress") { OnEditShippingAddressCoroutine(this)() }
    }

    fun onSelectDateResult(date: LocalDate?) {
        state = state.copy(selectedDate = date)
    }

    fun onSelectTimeResult(time: String?) {
        state = state.copy(selectedTime = time)
    }

    fun createRma() {
        launchInViewModelScope("rmaShippingDetails_createRma") { CreateRmaCoroutine(this)() }
    }

    /** A method that sends a parcel from the customer's address has the address checked first. */
    fun isAddressValidated(): Boolean =
        rmaData.shippingMethodType != RmaShippingMethodType.MANUAL && rmaData.shippingMethodType != RmaShippingMethodType.INDIVIDUAL

    suspend fun validateAddress() {
        runCatching { addressValidationService.validateAddress(state.address!!) }
            .onFailure(::logError)
            .onSuccess { state = state.copy(isAddressValid = it) }
    }

    /** Files the return with the picked address, date and slot, then opens its success. */
    suspend fun sendRma() {
        runCatching {
            val methodType = requireNotNull(rmaData.shippingMethodType)
            val slot = state.timeSlots.firstOrNull { "${it.from} - ${it.to}" == state.selectedTime }
            rmaRepository.createReturnRma(
                orderNo = rmaData.orderId,
                account = rmaData.bankNumber,
                accountOwner = rmaData.bankAccountHolder,
                agreements = ArrayList(rmaRepository.getAgreements().filter { it.content in state.acceptedAgreements }.mapNotNull { it.id }),
                items = requireNotNull(rmaData.items),
                address = if (isAddressValidated()) state.address else null,
                shippingMethodType = methodType,
                date = state.selectedDate,
                timetable = slot?.let { ReturnTimeUiModel(to = it.to, from = it.from) },
                storeId = null,
            )
        }.onFailure {
            logError(it)
            postMessage(it.message)
        }.onSuccess { rma ->
            postCommand(
                ReturnShipmentDetailsFragmentDirections.actionToReturnSuccess(
                    isGuest = false,
                    rmaShippingMethodType = rmaData.shippingMethodType!!,
                    cartAddress = state.address,
                    protocolBase64 = rma.shipment?.documents?.find { it.documentType == "protocol" }?.content,
                    labelBase64 = rma.shipment?.documents?.find { it.documentType == "label" }?.content,
                )
            )
        }
    }
}

/** The courier's pick-up dates: the next ten weekdays from today (as the date dialog lists them). */
internal fun RmaRepository.getDates(): List<LocalDate> =
    generateSequence(LocalDate.now()) { it.plusDays(1) }
        .filter { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }
        .take(10)
        .toList()
