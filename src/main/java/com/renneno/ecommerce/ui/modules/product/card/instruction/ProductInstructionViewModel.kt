/*
 * Loads a product's instruction HTML and exposes it as a read-only StateFlow, together with
 * loading and fuel flags, for the dialog to render. Navigation arguments from the SavedStateHandle
 * choose between a fuel instruction fetched by SKU and a generic one selected by the sex,
 * accessory and shoe flags. loadData marks the state as loading, fetches in the view model scope,
 * stores the HTML on success and clears the loading flag once the fetch ends.
 */
package com.renneno.ecommerce.ui.modules.product.card.instruction

import androidx.lifecycle.SavedStateHandle
import core.AppInfo as AppConfig
import app.instruction.ProductInstructionDialogFragmentArgs as ProductInstructionDialogArgs
import app.instruction.ProductInstructionUiState
import kotlinx.coroutines.rx3.await
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ProductInstructionViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    appInfo: AppConfig,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    override fun onInit() {
        loadData()
    }

    private val args = ProductInstructionDialogArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * The state starts with no HTML and not loading. The baseUrl is the app's API URL, which the
     * dialog uses to resolve relative references in the HTML.
     */
    private val mutableUiState = MutableStateFlow(
        ProductInstructionUiState(
            instructionHtml = null,
            isFuel = args.isFuel,
            baseUrl = appInfo.apiUrl,
            isLoading = false,
        ),
    )

    val uiState = mutableUiState.asStateFlow()

    /** Closing the dialog goes back to where it was opened from. */
    fun navigateToSource() = navigateBack()

    init {
        loadData()
    }

    fun loadData() {
        mutableUiState.update { it.copy(isLoading = true) }
        launchInViewModelScope(
            "loadData",
            true,
        ) {
            try {
                // The fuel fetch is an Rx source awaited as a suspension, while the other
                // repository call is used directly.
                val instructionHtml = if (args.isFuel) {
                    productRepository.getProductInstructionForFuel(args.productSku)
                        .await()
                } else {
                    productRepository.getProductInstruction(
                        sex = args.sex,
                        isAccessory = args.isAccessory,
                        isShoe = args.isShoe,
                    )
                }
                mutableUiState.update { it.copy(instructionHtml = instructionHtml) }
            } catch (ex: Exception) {
                handleCoroutineException(ex)
            } finally {
                // This runs after both success and failure, so the dialog's spinner condition can
                // clear even when no HTML arrived.
                mutableUiState.update { it.copy(isLoading = false) }
            }
        }
    }
}
