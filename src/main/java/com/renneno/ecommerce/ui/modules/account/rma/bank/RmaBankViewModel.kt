/*
 * Handles the bank-details step of an online return. loadData fetches countries and store config
 * at the same time and fills RmaBankUiState with countries that have an IBAN format, the
 * holder-name requirement and the payment note, then picks a default country. navigateToNext
 * builds the full IBAN, checks it with the store and moves on with the RMA data plus the bank
 * details. Both methods set isLoading while they work and clear it afterwards.
 */
package com.renneno.ecommerce.ui.modules.account.rma.bank

import androidx.lifecycle.viewModelScope
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R
import rma.NavigateToNextStep
import rma.RmaBankUiState
import rma.RmaDataStore
import utils.IbanUtils

@HiltViewModel
internal class RmaBankViewModel @Inject constructor(
    private val rmaDataStore: RmaDataStore,
    private val storeRepository: StoreRepository,
    private val bankAccountsStore: BankAccountsStore,
    private val countrySelection: CountrySelection,
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(RmaBankUiState())
    val uiState = _uiState.asStateFlow()

    fun loadData() {
        viewModelScope.launch {
            _uiState.update { uiState -> uiState.copy(isLoading = true) }
            runCatching {
                // coroutineScope makes a failure in either async call cancel the other and rethrow
                // into runCatching, so the error reaches handleError.
                coroutineScope {
                    val countries =
                        async { storeRepository.getCountries() }
                    val storeConfigData = async { storeRepository.getStoreConfig() }
                    // Only named countries with an IBAN format are kept, then sorted; for example,
                    // [B(format), A(none), C(format)] gives [B, C].
                    val countryNames = countries.await()
                        .filter { it.ibanFormat != null }
                        .mapNotNull { it.name }
                        .sorted()
                    val storeConfig = storeConfigData.await()
                    _uiState.update { uiState ->
                        uiState.copy(
                            countries = countryNames,
                            isHolderNameRequired = storeConfig.bankTransferEnabled == true,
                            paymentNote = storeConfig.paymentNote ?: "",
                        )
                    }
                    // If there is no address, this throws after the country list is already
                    // published, and the error goes to handleError.
                    val rmaAddress = checkNotNull(rmaDataStore.rmaData.address) {
                        "RMA address cannot be null on online rma flow"
                    }
                    val countryCode = countrySelection.countryCode()
                    // single throws when zero or several accounts match, which also ends in
                    // handleError.
                    val bank = bankAccountsStore.accounts.single { it.countryCode == countryCode }
                    _uiState.update { uiState ->
                        uiState.copy(
                            countryCode = countryNames.find { it == bank.name.uppercase() }
                                ?: rmaAddress.countryCode,
                        )
                    }
                }
            }.onFailure { handleError(it) }
            // This runs after onFailure as well, so loading is cleared on both outcomes.
            _uiState.update { uiState -> uiState.copy(isLoading = false) }
        }
    }

    fun navigateToNext() {
        viewModelScope.launch {
            _uiState.update { uiState -> uiState.copy(isLoading = true) }
            val fullIban =
                IbanUtils.build(uiState.value.countryCode, uiState.value.iban.replace(" ", ""))
            runCatching { storeRepository.checkIban(fullIban) }
                .onSuccess {
                    navigate(
                        NavigateToNextStep(
                            rmaDataStore.rmaData.copy(
                                bankNumber = fullIban,
                                bankAccountHolder = uiState.value.holderName.takeIf { uiState.value.isHolderNameRequired },
                            )
                        )
                    )
                }
                .onFailure {
                    // Only a 404 from the IBAN check is shown to the user as a bank error; any
                    // other failure is reported through handleError.
                    if (it is ApiException && it.code == 404) {
                        _uiState.update { uiState ->
                            uiState.copy(
                                errorMessageRes = R.string.returns_bank_error,
                            )
                        }
                    } else handleError(it)
                }
            _uiState.update { uiState -> uiState.copy(isLoading = false) }
        }
    }
}
