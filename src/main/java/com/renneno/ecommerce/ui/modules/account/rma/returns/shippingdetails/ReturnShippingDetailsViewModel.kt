/*
 * Drives the return shipment details screen. From the navigation arguments it decides which rows
 * to show for the chosen shipping method, loads a default return address and the agreements, and
 * exposes the row list, the next-button flag and an error message as LiveData. All state sits in
 * uiState, which is replaced by a copy on each change and then turned into rows and the
 * next-button flag by updateItems. Init loads data in one coroutine and then starts address
 * validation separately. createRma sends the return through either the guest or the account call
 * and, on success, posts navigation to the success screen with the shipment documents.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.repositories.RmaRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import timber.log.Timber
import pl.com.renneno.ecommerce.R
import app.cart5.AppPreferences
import app.returns.ActionToReturnTimeDialog
import app.returns.AddressShippingItem
import app.returns.AgreementItem
import app.returns.DateTimeItem
import app.returns.HeaderItem
import app.returns.ListItem
import app.returns.ReturnShipmentDetailsFragmentArgs
import returns.ReturnShipmentDetailsFragmentDirections
import app.returns.ReturnDateDialogAction
import app.returns.ReturnShippingDetailsItem
import app.returns.ReturnShippingDetailsState
import usecases.IsShippingAddressValidUseCase

/**
 * rmaRepository and isShippingAddressValidUseCase are internal, so other code in the same module
 * can reach them directly.
 */
class ReturnShippingDetailsViewModel(
    private val analytics: Analytics,
    internal val rmaRepository: RmaRepository,
    private val preferencesRepository: AppPreferences,
    private val storeRepository: StoreRepository,
    internal val isShippingAddressValidUseCase: IsShippingAddressValidUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Navigation arguments are read from the SavedStateHandle, and rmaReturnData is the source for
     * the method type, items and guest data used throughout.
     */
    private val navArgs = ReturnShipmentDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Read once at construction and used by isAddressRequired, while updateItems reads the
     * language again each time it builds the manual header.
     */
    private val isPolish = preferencesRepository.getAppLanguage() == "pl"

    private val _items = MutableLiveData<List<ReturnShippingDetailsItem>>()
    val items: LiveData<List<ReturnShippingDetailsItem>> = _items

    private val _loading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = _loading

    private val _isNextEnabled = MutableLiveData<Boolean>()
    val isNextEnabled: LiveData<Boolean> = _isNextEnabled

    /**
     * Holds the message of the last failed createRma; set back to null on success.
     */
    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = _errorMessage

    /**
     * Only manual, individual and DPD-other get their own title; every other method, including a
     * missing method type, falls to the generic title.
     */
    val titleRes = when (navArgs.rmaReturnData.shippingMethodType) {
        RmaShippingMethodType.MANUAL, RmaShippingMethodType.INDIVIDUAL -> R.string.returns_shipment_header_title_individual
        RmaShippingMethodType.DPD_OTHER -> R.string.returns_shipment_header_title_dpd_other
        else -> R.string.returns_shipment_title
    }

    /**
     * Starts with the address from the arguments, which the default address loaded in init may
     * replace. Since it is reassigned rather than mutated, each change needs an updateItems call
     * to reach the UI.
     */
    internal var uiState = ReturnShippingDetailsState(address = navArgs.rmaReturnData.address)

    init {
        launchInViewModelScope("rmaReturnAddress_agreements_etc", true) {
            // Shows rows built from the navigation data before anything has loaded.
            updateItems()

            // A missing method type throws here and stops the block before any loading.
            val methodType = requireNotNull(navArgs.rmaReturnData.shippingMethodType)

            // DPD pick-up skips agreement loading, so its agreements stay as in the initial state.
            val shouldFetchAgreements = methodType != RmaShippingMethodType.DPD_PICKUP

            val maybeRmaAddress = if (isAddressRequired()) {
                // Total parcel weight: each item's quantity times its unit weight, where an item
                // whose quantity has no float value counts as 0. Example: quantities 2 and 1 at
                // weights 1.5 and 0.4 give 3.4.
                val weight = navArgs
                    .rmaReturnData
                    .items
                    .orEmpty()
                    .sumOf { it.quantity.floatValue?.times(it.weight) ?: 0f }

                // DPD and DPD courier share one default-address lookup, InPost has its own, and
                // every other method uses the general one.
                when (methodType) {
                    RmaShippingMethodType.DPD, RmaShippingMethodType.DPD_COURIER -> rmaRepository.getRmaDefaultAddressDpd(weight)
                    RmaShippingMethodType.INPOST -> rmaRepository.getRmaDefaultAddressInPost(weight)
                    else -> rmaRepository.getRmaDefaultAddress(weight)
                }
            } else {
                null
            }

            // Skipped only for DPD pick-up when no address was loaded, which leaves the state and
            // rows as they are.
            if (shouldFetchAgreements || maybeRmaAddress != null) {
                // A null address result keeps the address that came with the arguments.
                uiState = uiState.copy(
                    address = maybeRmaAddress ?: uiState.address,

                    agreements = if (shouldFetchAgreements) {
                        // Agreements are looked up by the store's website id.
                        val websiteId = storeRepository.getStoreConfig().websiteId
                        rmaRepository.getAgreements(websiteId)
                    } else {
                        uiState.agreements
                    },
                )

                updateItems()

                // Called only after the address and agreements are in place, so the date step
                // starts from the loaded list and the address's pick-up time slots.
                if (methodType == RmaShippingMethodType.DPD) {
                    onEditShippingAddressBlock()
                    changeDate()
                }
            }

            // Runs as a separate coroutine in viewModelScope, so the init block does not wait for
            // validation.
            viewModelScope.launch {
                validateAddress()
            }
        }
    }

    /**
     * Used as the edit callback of every address row; it posts navigation to the address editor
     * with the current address.
     */
    internal fun editShippingAddress(address: CartAddress) {
        postCommand(ReturnShipmentDetailsFragmentDirections.actionToReturnAddress(address))
    }

    /**
     * The next button compares the accepted count with the agreement count, so this toggling is
     * what can enable it.
     */
    internal fun onAgreementChecked(checked: Boolean, code: String) {
        uiState = uiState.copy(
            acceptedAgreements = if (checked) {
                uiState.acceptedAgreements.plus(code)
            } else {
                uiState.acceptedAgreements.minus(code)
            }
        )
        updateItems()
    }

    /**
     * The screen's confirm action; the request itself is made in sendRma inside the base view
     * model's launcher.
     */
    fun createRma() {
        launchInViewModelScope("createRma", true) {
            sendRma()
        }
    }

    /**
     * Every failure inside runCatching, including the require checks, is turned into an error
     * message instead of being thrown.
     */
    internal suspend fun sendRma() {
        val rmaData = navArgs.rmaReturnData

        runCatching {
            // A missing or empty item list fails with IllegalArgumentException, and that
            // exception's message becomes the error message.
            require(!rmaData.items.isNullOrEmpty())
            val methodType = requireNotNull(rmaData.shippingMethodType)
            val storeConfig = storeRepository.getStoreConfig()
            val guestToken = rmaData.guestToken
            // The address is sent only when isAddressRequired is true. Example: a manual return
            // sends null even when uiState holds an address.
            val address = if (isAddressRequired()) uiState.address else null
            val date = uiState.selectedDate
            val time = uiState.selectedTime

            if (!guestToken.isNullOrBlank()) {
                // A non-blank guest token selects the guest call, which also takes the token and
                // the email, with a missing email sent as empty. Both calls send the ids of all
                // loaded agreements, with null ids dropped.
                rmaRepository.createGuestReturnRma(
                    token = guestToken,
                    email = rmaData.guestEmail.orEmpty(),
                    orderNo = rmaData.orderId,
                    account = rmaData.bankNumber,
                    accountOwner = rmaData.bankAccountHolder,
                    agreements = ArrayList(uiState.agreements.map { it.id }.filterNotNull()),
                    items = rmaData.items,
                    address = address,
                    shippingMethodType = methodType,
                    date = date,
                    timetable = time,
                    storeId = storeConfig.websiteId
                )
            } else {
                rmaRepository.createReturnRma(
                    orderNo = rmaData.orderId,
                    account = rmaData.bankNumber,
                    accountOwner = rmaData.bankAccountHolder,
                    agreements = ArrayList(uiState.agreements.map { it.id }.filterNotNull()),
                    items = rmaData.items,
                    address = address,
                    shippingMethodType = methodType,
                    date = date,
                    timetable = time,
                    storeId = storeConfig.websiteId
                )
            }
        }.onFailure { throwable ->
            _errorMessage.value = throwable.message
            // runCatching also catches cancellation. ensureActive rethrows it when this coroutine
            // was cancelled, so cancellation still propagates, although the error message has
            // already been set by then.
            if (throwable is CancellationException) {
                coroutineContext.ensureActive()
            }
            Timber.d(throwable)
        }.onSuccess { rma ->
            _errorMessage.value = null
            analytics.logRmaSuccess(rmaData)
            // The current address is passed on even for methods that did not send one.
            val address = uiState.address
            val isGuest = !rmaData.guestToken.isNullOrBlank()
            // Cannot be null here, because the same field already passed requireNotNull on the way
            // to success.
            val methodType = rmaData.shippingMethodType!!
            // The protocol and the label are picked from the shipment documents by documentType;
            // each is null when the shipment or that document is absent.
            postCommand(
                ReturnShipmentDetailsFragmentDirections.actionToReturnSuccess(
                    isGuest = isGuest,
                    rmaShippingMethodType = methodType,
                    cartAddress = address,
                    protocolBase64 = rma.shipment?.documents?.find { it.documentType == "protocol" }?.content,
                    labelBase64 = rma.shipment?.documents?.find { it.documentType == "label" }?.content,
                )
            )
        }
    }

    internal suspend fun validateAddress() {
        runCatching {
            // A null address makes the !! throw. That goes to onFailure, where it is only logged,
            // and isAddressValid keeps its old value.
            isShippingAddressValidUseCase.validateAddress(uiState.address!!)
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                // Rethrows only when this coroutine itself was cancelled; any other failure is
                // just logged.
                coroutineContext.ensureActive()
            }
            Timber.d(throwable)
        }.onSuccess { isAddressValid ->
            uiState = uiState.copy(isAddressValid = isAddressValid)
            updateItems()
        }
    }

    // Manual returns never send an address; DPD and other DPD returns only do so in the Polish store.
    internal fun isAddressRequired(): Boolean =
        when (navArgs.rmaReturnData.shippingMethodType) {
            RmaShippingMethodType.MANUAL, RmaShippingMethodType.INDIVIDUAL -> false
            RmaShippingMethodType.DPD_OTHER -> isPolish
            // Example: a DPD return in a non-Polish store gives false, so init loads no default
            // address and sendRma sends none.
            RmaShippingMethodType.DPD, RmaShippingMethodType.DPD_COURIER -> isPolish
            else -> true
        }

    /** Opens the pick-up date dialog (declared nowhere; written as the DPD rows' date click posts it). */
    private fun changeDate() {
        postCommand(ReturnDateDialogAction())
    }

    /** Opens the pick-up time dialog with the loaded slots (declared nowhere; written as the DPD rows' time click posts it). */
    private fun changeTime() {
        // The slots and their error message are taken from uiState at the moment of the click.
        postCommand(ActionToReturnTimeDialog(uiState.timeList.toTypedArray(), uiState.timeListErrorMessage))
    }

    /**
     * Rebuilds the whole row list from uiState on each call. Without a method type it returns at
     * once and neither LiveData is updated.
     */
    internal fun updateItems() {
        val methodType = navArgs.rmaReturnData.shippingMethodType ?: return
        _items.value = when (methodType) {
            RmaShippingMethodType.MANUAL, RmaShippingMethodType.INDIVIDUAL -> buildList {
                add(
                    HeaderItem(
                        titleRes = R.string.returns_shipment_header_title_individual,
                        descriptionRes = if (preferencesRepository.getAppLanguage() == "pl") {
                            R.string.returns_shipment_header_description
                        } else {
                            R.string.returns_shipment_header_description_individual_light
                        },
                    )
                )
                // Agreement rows are built the same way for every method. A row is checked when
                // its content is among the accepted values, and its callback passes the row's
                // content as the code.
                uiState.agreements.forEach {
                    add(
                        AgreementItem(
                            content = it.content.orEmpty(),
                            isChecked = it.content in uiState.acceptedAgreements,
                            onCheck = { item, checked -> onAgreementChecked(checked, item.content) },
                        )
                    )
                }
            }
            // DPD-other shows two numbered instruction rows and no address row.
            RmaShippingMethodType.DPD_OTHER -> buildList {
                add(
                    HeaderItem(
                        titleRes = R.string.returns_shipment_header_title_dpd_other,
                    )
                )
                add(ListItem(1, R.string.returns_shipment_content_dpd_other_1))
                add(ListItem(2, R.string.returns_shipment_content_dpd_other_2))
                uiState.agreements.forEach {
                    add(
                        AgreementItem(
                            content = it.content.orEmpty(),
                            isChecked = it.content in uiState.acceptedAgreements,
                            onCheck = { item, checked -> onAgreementChecked(checked, item.content) },
                        )
                    )
                }
            }
            RmaShippingMethodType.INPOST -> buildList {
                add(
                    HeaderItem(
                        titleRes = R.string.returns_shipment_header_title_inpost,
                    )
                )
                // The !! makes an address a requirement for InPost; without one, building the rows
                // throws.
                add(
                    AddressShippingItem(
                        address = uiState.address!!,
                        isAddressValid = uiState.isAddressValid,
                        onShippingAddressEdit = ::editShippingAddress,
                    )
                )
                uiState.agreements.forEach {
                    add(
                        AgreementItem(
                            content = it.content.orEmpty(),
                            isChecked = it.content in uiState.acceptedAgreements,
                            onCheck = { item, checked -> onAgreementChecked(checked, item.content) },
                        )
                    )
                }
            }
            RmaShippingMethodType.DPD, RmaShippingMethodType.DPD_COURIER -> buildList {
                add(
                    HeaderItem(
                        titleRes = R.string.returns_shipment_header_title_dpd,
                    )
                )
                add(
                    AddressShippingItem(
                        address = uiState.address!!,
                        isAddressValid = uiState.isAddressValid,
                        onShippingAddressEdit = ::editShippingAddress,
                    )
                )
                // The time shows as "from - to", for example "10:00 - 12:00", and stays null until
                // a slot is chosen.
                add(
                    DateTimeItem(
                        date = uiState.selectedDate,
                        time = uiState.selectedTime?.let { "${it.from} - ${it.to}" },
                        onDateChange = ::changeDate,
                        onTimeChange = ::changeTime
                    )
                )
                uiState.agreements.forEach {
                    add(
                        AgreementItem(
                            content = it.content.orEmpty(),
                            isChecked = it.content in uiState.acceptedAgreements,
                            onCheck = { item, checked -> onAgreementChecked(checked, item.content) },
                        )
                    )
                }
            }
            // DPD pick-up reuses the InPost header title and has no date or time row.
            RmaShippingMethodType.DPD_PICKUP -> buildList {
                add(
                    HeaderItem(
                        titleRes = R.string.returns_shipment_header_title_inpost,
                    )
                )
                add(
                    AddressShippingItem(
                        address = uiState.address!!,
                        isAddressValid = uiState.isAddressValid,
                        onShippingAddressEdit = ::editShippingAddress,
                    )
                )
                uiState.agreements.forEach {
                    add(
                        AgreementItem(
                            content = it.content.orEmpty(),
                            isChecked = it.content in uiState.acceptedAgreements,
                            onCheck = { item, checked -> onAgreementChecked(checked, item.content) },
                        )
                    )
                }
            }
        }

        // Every method needs all loaded agreements accepted, judged by comparing counts, and DPD
        // and DPD courier also need both a date and a time. Example: 2 agreements with 2 accepted
        // but no date keeps DPD disabled, while a method with no agreements is enabled at once.
        _isNextEnabled.value = when (methodType) {
            RmaShippingMethodType.MANUAL, RmaShippingMethodType.INDIVIDUAL -> uiState.agreements.size == uiState.acceptedAgreements.size
            RmaShippingMethodType.DPD_OTHER -> uiState.agreements.size == uiState.acceptedAgreements.size
            RmaShippingMethodType.INPOST -> uiState.agreements.size == uiState.acceptedAgreements.size
            RmaShippingMethodType.DPD, RmaShippingMethodType.DPD_COURIER -> uiState.agreements.size == uiState.acceptedAgreements.size &&
                    uiState.selectedDate != null &&
                    uiState.selectedTime != null
            RmaShippingMethodType.DPD_PICKUP -> uiState.agreements.size == uiState.acceptedAgreements.size
        }
    }

}
