/*
 * Loads one product by the SKU in the navigation arguments and turns it into the state of a tabbed
 * details screen. On creation the state is marked loading, the product is fetched, and one of two
 * builders runs: fuel products get specification, description, ingredient, nutrition, usage,
 * storage, precaution and security pages, while other products get description, fabric,
 * specification and security pages plus model dimensions. Each builder adds pages in a fixed order
 * only when they have content, selects the first one, and writes all section data in one update of
 * the shared state flow. Loading is cleared once the chosen builder returns.
 */
package com.renneno.ecommerce.ui.modules.product.card.details

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.domain.product.UrlClickUseCase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.core.RegionConfig
import com.renneno.ecommerce.app.core.capitalizeFirst
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import app.cart5.AppPreferences
import app.ui.productdetails.FabricUiModel
import app.ui.productdetails.ModelDimensionsUiModel
import app.ui.productdetails.ParameterUiModel
import app.ui.productdetails.ProductDescriptionUiModel
import app.ui.productdetails.ProductDetailsFragmentArgs
import app.ui.productdetails.ProductDetailsUiState
import app.ui.productdetails.SpecificationUiModel
import app.ui.productdetails.WashingRuleUiModel
import kotlinx.coroutines.rx3.await

class ProductDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    internal val urlClickUseCase: UrlClickUseCase,
    internal val productRepository: ProductRepository,
    internal val preferencesRepository: AppPreferences,
    private val configManager: RegionConfig,
) : BaseViewModel() {

    /**
     * Parsed once from the saved state; only productSku is read, by the init block.
     */
    internal val arguments = ProductDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Every section starts empty and not loading. The isFornalDescriptionChecked flag is read from
     * preferences once, defaulting to false, and neither builder changes it afterwards.
     */
    internal val uiStateFlow = MutableStateFlow(
        ProductDetailsUiState(isLoading = false,
            availablePages = emptyList(),
            selectedPage = null,
            securityHtml = null,
            fabrics = emptyList(),
            washingRules = emptyList(),
            specifications = emptyList(),
            modelDimensions = null,
            parameters = emptyList(),
            nutritionsHtml = null,
            ingredientsHtml = null,
            usageHtml = null,
            storageHtml = null,
            precautionsHtml = null,
            isFornalDescriptionChecked = preferencesRepository.preferences.getBoolean("is_fornal_product_description_enabled", false),
            description = null
        )
    )

    /**
     * Read-only view for the screen; all writes go through uiStateFlow.
     */
    val uiStateWrapper = uiStateFlow.asStateFlow()

    init {
        // Set before the coroutine starts, so the first state the screen can observe already shows
        // loading.
        uiStateFlow.update { it.copy(isLoading = true) }
        launchInViewModelScope("loadData", true) {
            val loadedProduct = productRepository.getProductBySku(arguments.productSku, ProductRepository.FetchMode.DEFAULT)
            // isFuel is nullable, so only an explicit true selects the fuel path; false and null
            // both take updateSectionsForProduct.
            if (loadedProduct.isFuel == true) {
                loadDetailsForFuelProduct(loadedProduct)
            } else {
                updateSectionsForProduct(loadedProduct)
            }
            uiStateFlow.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Suspends because nutritions come from a separate request. Pages are appended in code order
     * and each is checked once, so the list has no duplicates; for example, a product with only
     * ingredients and precautions yields [INGREDIENTS, PRECAUTIONS] with INGREDIENTS selected.
     */
    internal suspend fun loadDetailsForFuelProduct(product: Product) {
        val availablePages = ArrayList<ProductDetailsPageType>()
        val specificationsUiModels = mapAttributes(product)
        if (specificationsUiModels.isNotEmpty()) {
            availablePages.add(ProductDetailsPageType.SPECIFICATIONS)
        }

        val computedDescription = buildDescription(product)
        if (computedDescription != null) {
            availablePages.add(ProductDetailsPageType.DESCRIPTION)
        }

        if (!product.ingredients.isNullOrBlank()) {
            availablePages.add(ProductDetailsPageType.INGREDIENTS)
        }

        // Nutritions missing on the product are fetched separately; a failed request only hides the page
        val nutritions = runCatching {
            productRepository.getNutritions(product.sku).await()
        }.onFailure { error ->
            if (error is CancellationException) {
                // ensureActive rethrows only if this coroutine itself is cancelled, so runCatching
                // does not swallow the cancellation of the loading job; otherwise the exception is
                // logged and treated as missing nutritions.
                currentCoroutineContext().ensureActive()
            }
            Timber.e(error)
        }.getOrNull()
        // A failed request gives null and hides the page. A blank result also hides it, but the
        // blank text is still stored in nutritionsHtml.
        if (!nutritions.isNullOrBlank()) {
            availablePages.add(ProductDetailsPageType.NUTRITIONS)
        }

        val usageContent = product.detailedInformation?.technicalSpecifications?.html
        if (!usageContent.isNullOrBlank()) {
            availablePages.add(ProductDetailsPageType.USAGE)
        }

        if (!product.productStorage.isNullOrBlank()) {
            availablePages.add(ProductDetailsPageType.STORAGE)
        }

        if (!product.precautions.isNullOrBlank()) {
            availablePages.add(ProductDetailsPageType.PRECAUTIONS)
        }

        // The product safety block is preferred, with the first CMS block as fallback. The
        // fallback applies only when the safety block is null, so a blank safety block hides the
        // page.
        val computedSecurityContent = product.gpsr?.blockContentProductSafety ?: product.cmsBlocks?.firstOrNull()?.content
        if (!computedSecurityContent.isNullOrBlank()) {
            availablePages.add(ProductDetailsPageType.SECURITY)
        }

        // Fabrics, washing rules, model dimensions and parameters are not set here and keep their
        // initial empty values.
        uiStateFlow.update {
            it.copy(
                availablePages = availablePages.toList(),
                selectedPage = availablePages.firstOrNull(),
                securityHtml = computedSecurityContent,
                specifications = specificationsUiModels,
                nutritionsHtml = nutritions,
                ingredientsHtml = product.ingredients,
                usageHtml = usageContent,
                storageHtml = product.productStorage,
                precautionsHtml = product.precautions,
                description = computedDescription
            )
        }
    }

    /**
     * The set drops repeats while keeping first-insertion order, because FABRICS and
     * SPECIFICATIONS can each be added twice. For example, fabric data plus washing rules and
     * nothing else gives [FABRICS].
     */
    internal fun updateSectionsForProduct(product: Product) {
        val updatedTabs: LinkedHashSet<ProductDetailsPageType> = linkedSetOf()
        val computedDescription = buildDescription(product)
        val detailedInformation = product.detailedInformation
        if (computedDescription != null) {
            updatedTabs.add(ProductDetailsPageType.DESCRIPTION)
        }

        // Each fabric section becomes one line of its items joined by ", ", each item written as
        // label, space, percentage and "%"; two items at 95 and 5 give "<label> 95%, <label> 5%".
        val fabricsUiModels: List<FabricUiModel> = detailedInformation?.fabricContent?.data?.map { composition ->
            FabricUiModel(
                sectionName = composition.section.capitalizeFirst(),
                fabricComposition = composition.items.joinToString(
                    separator = ", ",
                ) { item ->
                    "${item.label.capitalizeFirst()} ${item.percentage}%"
                }
            )
        } ?: emptyList()
        if (fabricsUiModels.isNotEmpty()) {
            updatedTabs.add(ProductDetailsPageType.FABRICS)
        }

        val washingRulesUiModels = detailedInformation?.washingRules?.map { rule ->
            WashingRuleUiModel(
                icon = rule.pictogram,
                description = rule.label.capitalizeFirst()
            )
        } ?: emptyList()
        // Washing rules share the FABRICS page instead of opening their own.
        if (washingRulesUiModels.isNotEmpty()) {
            updatedTabs.add(ProductDetailsPageType.FABRICS)
        }

        val specificationsUiModels = mapAttributes(product)
        if (specificationsUiModels.isNotEmpty()) {
            updatedTabs.add(ProductDetailsPageType.SPECIFICATIONS)
        }

        val parametersUiModels = product.charts?.mapNotNull { chart ->
            val chartName = chart.attributeName
            val chartValue = chart.value
            // Charts lacking a name or a value are dropped, while a missing description is passed
            // through.
            if (chartName == null || chartValue == null) {
                return@mapNotNull null
            }
            ParameterUiModel(
                name = chartName,
                value = chartValue,
                description = chart.description
            )
        } ?: emptyList()
        if (parametersUiModels.isNotEmpty()) {
            // Parameters share the SPECIFICATIONS page with the attribute specifications.
            updatedTabs.add(ProductDetailsPageType.SPECIFICATIONS)
        }

        // Unlike the fuel path, only the first CMS block is considered here, with no product
        // safety block.
        val computedSecurityContent = product.cmsBlocks?.firstOrNull()?.content
        if (!computedSecurityContent.isNullOrBlank()) {
            updatedTabs.add(ProductDetailsPageType.SECURITY)
        }

        val computedModelDimensions = product.modelDimensions?.let { dimensions ->
            val minHeight = dimensions.modelHeight
            val minSize = dimensions.modelSize
            if (minSize.isNullOrBlank() || minHeight.isNullOrBlank()) {
                // At least size and height are required
                return@let null
            }

            // Chest and waist are passed on even when null.
            ModelDimensionsUiModel(
                height = minHeight,
                size = minSize,
                chest = dimensions.modelChest,
                waist = dimensions.modelWaist
            )
        }

        // The fuel-only HTML fields are not set here and stay null.
        uiStateFlow.update {
            it.copy(
                availablePages = updatedTabs.toList(),
                selectedPage = updatedTabs.firstOrNull(),
                securityHtml = computedSecurityContent,
                fabrics = fabricsUiModels,
                washingRules = washingRulesUiModels,
                specifications = specificationsUiModels,
                modelDimensions = computedModelDimensions,
                parameters = parametersUiModels,
                description = computedDescription
            )
        }
    }

    /**
     * Produces one specification per attribute in source order, with no filtering of blank labels
     * or values; a missing attribute list gives an empty result, which hides the page.
     */
    private fun mapAttributes(product: Product): List<SpecificationUiModel> {
        val attributes = product.detailedInformation?.attributes ?: emptyList()
        return attributes.map { attribute ->
            SpecificationUiModel(
                name = attribute.label,
                value = attribute.value
            )
        }
    }

    /**
     * Both texts have <img …> tags removed with a non-greedy match, and a zero body margin is
     * rewritten to 16px with !important. The result is null unless the scrubbed normal text is
     * non-blank, so a normal description made only of an image tag hides the page even when
     * special text exists.
     */
    private fun buildDescription(product: Product): ProductDescriptionUiModel? {
        val rawNormal = product.description?.html
        val rawSpecial = product.descriptionSpecial

        val scrubbedNormal = rawNormal?.replace(Regex("<img .*?>"), "")?.replace("<body style=\"margin: 0px;", "<body style=\"margin: 16px !important;")
        val scrubbedSpecial = rawSpecial?.replace(Regex("<img .*?>"), "")?.replace("<body style=\"margin: 0px;", "<body style=\"margin: 16px !important;")
        
        val hasNormal = !scrubbedNormal.isNullOrBlank()

        return if (!hasNormal) {
            null
        } else {
            // Special text is kept only when isPlOrRoLocale returns true; otherwise it is dropped.
            val finalSpecial = if (configManager.isPlOrRoLocale()) scrubbedSpecial else null
            ProductDescriptionUiModel(
                normal = scrubbedNormal!!,
                special = finalSpecial
            )
        }
    }
}
