package com.renneno.ecommerce.ui.modules.product.card.sizechooser

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.core.EventLiveData
import app.core.RegionConfig
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapLatest
import app.cart5.AppPreferences
import drasario.DrasaRioDialogArgs
import drasario.DrasaRioItem

/**
 * Lists a product's sizes for the chooser and, for a signed-in user, may also fetch a
 * wardrobe-based suggestion.
 */
@HiltViewModel
class DrasaRioViewModel @Inject internal constructor(
    private val accountRepository: AccountRepository,
    private val preferencesRepository: AppPreferences,
    private val configManager: RegionConfig,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val args = DrasaRioDialogArgs.fromSavedStateHandle(savedStateHandle)

    private val product = args.product

    private val selectedVariant = args.selectedVariant

    val variantItems = MutableLiveData<List<DrasaRioItem>>()

    /**
     * Reads mutableEvents only when called, so it is safe to reference before that property is
     * declared below.
     */
    fun onSizeSelect(variant: ProductVariant) = mutableEvents.postEvent(DrasaRioFragmentEvent.SizeSelected(variant))

    private val mutableEvents = EventLiveData<DrasaRioFragmentEvent>()

    val events: EventLiveData<DrasaRioFragmentEvent> = mutableEvents

    private val mutableState = MutableLiveData<DrasaRioFragmentState?>(null)

    val state: MutableLiveData<DrasaRioFragmentState?> = mutableState

    init {
        // A product with null variants shows an empty list instead of leaving variantItems unset.
        variantItems.value = product.variants?.map { variant ->
            val sizeLabel = variant.attributes?.firstOrNull()?.label.toString()
            // Marked as selling fast only while still in stock, so an almost-sold-out variant that
            // is already out of stock is not flagged.
            val isFast = variant.almostSoldOut == true && variant.product?.stockStatus == StockStatus.IN_STOCK
            // A variant without product data counts as unavailable
            val isUnavailable = variant.product.let { it == null || it.stockStatus == StockStatus.OUT_OF_STOCK }
            DrasaRioItem(
                variant = variant,
                sizeLabel = sizeLabel,
                isSelected = selectedVariant == variant,
                isFast = isFast,
                isUnavailable = isUnavailable,
                onSizeSelected = ::onSizeSelect
            )
        } ?: emptyList()

        // The suggestion is requested only when a token is stored and the dialog arguments ask for
        // wardrobe info.
        if (preferencesRepository.getAuthToken().isNotEmpty() && args.showWardrobeInfo) {
            launchInViewModelScope("load_wardrobe_suggestion") {
                // flatMapLatest drops a request that is still running when the fitting preference
                // changes, so only the newest wardrobe state posts a result.
                preferencesRepository.fittingFlow.flatMapLatest { wardrobe ->
                    accountRepository.getWardrobeSingleAttributeSuggestion(
                        gatewayUrlId = configManager.currentRegion!!.urlId,
                        recommendedAttribute = ACTIVITY,
                        userId = wardrobe.takeIf { it.isEnabledForProduct(product) },
                        seriesId = null,
                        localization = configManager.appLocalizationCode,
                        skuGk = selectedVariant?.sku.orEmpty(),
                        requestId = null
                    ).asCatchingFlow()
                }.collect {
                    // Null results are skipped, so no dialog is posted for them.
                    if (it == null) return@collect
                    mutableEvents.postEvent(DrasaRioFragmentEvent(consumeEvent = true) { fragment ->
                        fragment.showErrorDialog(it)
                    })
                }
            }
        }
    }
}
