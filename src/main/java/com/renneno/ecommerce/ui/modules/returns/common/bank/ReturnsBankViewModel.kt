package com.renneno.ecommerce.ui.modules.returns.common.bank

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.LanguageProvider
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.api.models.StoreConfig
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.BaseViewModelHolder
import com.renneno.ecommerce.ui.modules.returns.common.reasons.ReturnsReason
import core.AppInfo
import io.reactivex.rxjava3.core.Completable
import java.util.WeakHashMap
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.rxCompletable
import pl.com.renneno.ecommerce.R
import shared.BankSelection

/** The bank step's state and form (declared nowhere; written from its blocks' calls). */
data class ReturnsBankState(
    val isLoading: Boolean = false,
    val countries: List<String> = emptyList(),
    val isDefaultCountryForCurrencyEnabled: Boolean = false,
    val currency: String = "",
    val selectedCountry: String = "",
    val bankAccountNumber: String = "",
    val remarks: String = "",
    val errorMessage: Int? = null,
)

/** The step's arguments (declared nowhere): the return's order, its guest token and number, the lines' reasons. */
class ReturnsBankArgs(savedStateHandle: SavedStateHandle) {
    val order: Order = savedStateHandle.get<Order>("order") ?: error("order argument missing")
    val rmaToken: String? = savedStateHandle.get<String>("rmaToken")
    val rmaNumber: String? = savedStateHandle.get<String>("rmaNumber")
    val reasons: Array<ReturnsReason>? = savedStateHandle.get<Array<ReturnsReason>>("reasons")
}

/** The store config's currency flags as the step reads them: the build's config carries no "default country for currency" flag. */
val StoreConfig.defaultCountryForCurrencyEnabled: Boolean? get() = null
val StoreConfig.currency: String? get() = defaultDisplayCurrencyCode

/** The IBAN check in the form the step awaits (`/v1/validation/bank_account`, 404 when invalid). */
fun StoreRepository.checkIban(iban: String): Completable = rxCompletable { validateIban(iban) }

/**
 * The other version's bank step's view model (declared nowhere; written from its blocks' and the fragment's calls):
 * the stand-in's countries and store config, the picked country, the account number and remarks; NEXT checks the
 * IBAN and goes on to the return's summary.
 */
class ReturnsBankViewModel(
    savedStateHandle: SavedStateHandle,
    val shopRepository: StoreRepository,
    val appConfig: AppInfo,
    languageProvider: LanguageProvider,
) : BaseViewModelHolder() {

    val form = ReturnsBankArgs(savedStateHandle)
    val state = MutableStateFlow(ReturnsBankState())
    val bankForm = state.asStateFlow()
    val currentLocale = Provider { languageProvider.languageTag() }
    val navigation = MutableLiveData<NavDirections>()

    init {
        launch { loadData() }
    }

    fun onError(error: Throwable) = handleError(error)

    fun onCountrySelected(code: String) = state.update { it.copy(selectedCountry = code, bankAccountNumber = "", errorMessage = null) }

    fun onBankAccountNumberChanged(number: String) = state.update { it.copy(bankAccountNumber = number.uppercase(), errorMessage = null) }

    fun onRemarksChanged(remarks: String) = state.update { it.copy(remarks = remarks) }

    fun onBankSelected(selection: BankSelection) = onBankAccountNumberChanged(selection.bankAccountNumber)

    fun onNextClicked() {
        launch { runCatching { navigateToNext() }.onFailure { state.update { s -> s.copy(isLoading = false) }; onError(it) } }
    }
}

/** The step's way on (declared nowhere): the return's summary, `action_summary`, which no graph of this build has. */
object ReturnsBankFragmentDirections {
    fun navigateToReturnsSummaryFragmentFragment(
        rmaToken: String?,
        rmaNumber: String?,
        order: Order,
        reasons: Array<ReturnsReason>?,
        bankAccountNumber: String,
        remarks: String?,
    ): NavDirections = object : NavDirections {
        override val actionId: Int get() = R.id.action_summary
        override val arguments get() = bundleOf("rmaToken" to rmaToken, "rmaNumber" to rmaNumber, "order" to order,
            "reasons" to reasons, "bankAccountNumber" to bankAccountNumber, "remarks" to remarks)
    }
}

private val configStores = WeakHashMap<ReturnsBankFragment, AppInfo?>()

/** The app's configuration that the fragment's injection sets (declared nowhere; nothing reads it). */
internal var ReturnsBankFragment.configStore: AppInfo?
    get() = configStores[this]
    set(value) {
        configStores[this] = value
    }
