/*
 * Backs the size chooser. It turns the product from the navigation arguments into one list item
 * per variant, marking the preselected, low-stock and out-of-stock ones, and routes each tap. A
 * tap on an in-stock variant becomes a DrasaRioResult on events; a tap on a variant with no
 * product data, or one out of stock, posts a navigation command to one of two availability
 * screens, chosen by a preference flag. For a signed-in user with showWardrobeInfo set, init
 * starts two wardrobe lookups: a one-shot request that fills wardrobeSuggestion, and a flow that
 * posts a dialog event for each non-null suggestion.
 */
package com.renneno.ecommerce.ui.modules.product.card.sizechooser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.core.EventLiveData
import app.core.RegionConfig
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.Wardrobe
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.availabilityV2.ProductAvailabilityNavArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.cart5.AppPreferences as PreferencesRepository
import drasario.ActionToAvailabilityNotify
import drasario.DrasaRioDialogArgs as ProductSizeChooserDialogFragmentArgs
import drasario.DrasaRioItem
import drasario.DrasaRioResult
import drasario.DrasaRioToAvailabilityAction

@HiltViewModel
class DrasaRioViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val preferencesRepository: PreferencesRepository,
    private val accountRepository: AccountRepository,
    private val configManager: RegionConfig,
) : BaseViewModel() {

    private val args = ProductSizeChooserDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val product = args.product

    /**
     * Properties initialize in order, so args and product are already set here; the liveData block
     * itself runs only once the list is first observed.
     */
    val variantItems: LiveData<List<DrasaRioItem>> = loadData()

    private val mutableEvents = MutableLiveData<DrasaRioResult>()
    val events: LiveData<DrasaRioResult> = mutableEvents

    val wardrobeSuggestion = MutableLiveData<String?>()

    /**
     * Supplies the SKU for the wardrobe request; with no selected variant an empty SKU is sent.
     */
    private val selectedVariant = args.selectedVariant

    // DrasaRioViewModel.2.kt's events (A's `events` carries the chosen size): each one runs on the fragment.
    private val mutableFragmentEvents = EventLiveData<DrasaRioFragmentEvent>()

    val fragmentEvents: EventLiveData<DrasaRioFragmentEvent> = mutableFragmentEvents

    private val mutableState = MutableLiveData<DrasaRioFragmentState?>(null)

    val state: MutableLiveData<DrasaRioFragmentState?> = mutableState

    init {
        // Only a signed-in customer has a wardrobe (a guest's request would be refused).
        // The suggestion is asked only where the arguments ask for wardrobe info (from DrasaRioViewModel.2.kt).
        if (preferencesRepository.getAuthToken().isNotEmpty() && args.showWardrobeInfo) loadWardrobeSuggestion()

        if (preferencesRepository.getAuthToken().isNotEmpty() && args.showWardrobeInfo) {
            launchInViewModelScope("load_wardrobe_suggestion") {
                // flatMapLatest cancels the pending request whenever the fitting preference emits
                // a new wardrobe. userId is that wardrobe only when it is enabled for this
                // product, otherwise null. currentRegion must be set, because `!!` throws on null.
                preferencesRepository.fittingFlow.flatMapLatest { wardrobe ->
                    accountRepository.getWardrobeSingleAttributeSuggestion(
                        gatewayUrlId = configManager.currentRegion!!.urlId,
                        recommendedAttribute = ACTIVITY,
                        userId = wardrobe.takeIf { it.isEnabledForProduct(product) },
                        seriesId = null,
                        localization = configManager.appLocalizationCode,
                        skuGk = selectedVariant?.product?.sku.orEmpty(),
                        requestId = null
                    ).asCatchingFlow()
                }.collect {
                    // A null suggestion is skipped, so no dialog appears for it.
                    if (it == null) return@collect
                    // Each non-null suggestion becomes an event whose action shows the text in a
                    // dialog on the fragment.
                    mutableFragmentEvents.postEvent(DrasaRioFragmentEvent(consumeEvent = true) { fragment ->
                        fragment.showErrorDialog(it)
                    })
                }
            }
        }
    }

    /**
     * Example: a variant whose "size" attribute has the label "M", with almostSoldOut true and
     * IN_STOCK status, is listed as "M", low availability and not out of stock. A variant with no
     * size attribute gets an empty name, and one with no product data counts as out of stock. Null
     * variants give an empty list.
     */
    private fun loadData(): LiveData<List<DrasaRioItem>> = liveData {
        emit(
            product.variants.orEmpty().map { variant ->
                DrasaRioItem(
                    variant = variant,
                    variantName = variant.attributes?.firstOrNull { it.code == "size" }?.label.orEmpty(),
                    isSelected = variant == args.selectedVariant,
                    isLowAvailability = variant.almostSoldOut == true && variant.product?.stockStatus == StockStatus.IN_STOCK,
                    isOutOfStock = variant.product?.stockStatus != StockStatus.IN_STOCK,
                    onItemClick = ::onVariantSelected
                )
            }
        )
    }

    private fun loadWardrobeSuggestion() {
        viewModelScope.launch {
            try {
                val id = product.recommendedCategory?.id ?: return@launch
                // Without a category id no request is sent and the suggestion stays empty.
                val data = accountRepository.getUserPreferencesEcommerce(id.toString()) as List<Wardrobe>
                // No wardrobe at all leaves the suggestion empty (null), a wardrobe without options gives ""
                wardrobeSuggestion.value = data.firstOrNull()?.let { wardrobe ->
                    wardrobe.items?.firstOrNull()?.options?.firstOrNull()?.value ?: ""
                }
            } catch (e: Exception) {
                // Failures go to the base handler and leave wardrobeSuggestion unchanged.
                handleCoroutineException(e)
            }
        }
    }

    fun onVariantSelected(variant: ProductVariant) {
        val variantProduct = variant.product
        // This check is narrower than the list's: a status other than IN_STOCK or OUT_OF_STOCK is
        // listed as out of stock, but tapping it still returns a result here.
        if (variantProduct == null || variantProduct.stockStatus == StockStatus.OUT_OF_STOCK) {
            if (preferencesRepository.isAvailabilityV2Enabled) {
                val navArgs = ProductAvailabilityNavArgs(
                    product = product,
                    productVariant = variant,
                )
                postCommand(DrasaRioToAvailabilityAction(navArgs))
            } else {
                postCommand(ActionToAvailabilityNotify(product, productVariant = variant))
            }
        } else {
            // The result carries the original argument product and cart product along with the
            // tapped variant. It falls back to REQUEST_KEY when the caller passed no request key.
            mutableEvents.value = DrasaRioResult(
                product = this@DrasaRioViewModel.args.product,
                cartProduct = this@DrasaRioViewModel.args.cartProduct,
                variant = variant,
                requestCode = args.requestCode,
                requestKey = args.requestKey ?: REQUEST_KEY,
            )
        }
    }

    companion object {
        /**
         * The request key a caller listens on when it passes none in the arguments.
         */
        const val REQUEST_KEY = "size_chooser_selected"
    }
}
