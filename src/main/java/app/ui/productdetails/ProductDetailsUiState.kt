/*
 * Gathers what the product details screen shows into one immutable snapshot: a loading flag, the
 * pages offered and the selected one, section content as lists or nullable HTML strings, a flag
 * and an optional description.
 */
package app.ui.productdetails

import com.renneno.ecommerce.ui.modules.product.card.details.ProductDetailsPageType

data class ProductDetailsUiState(
    val isLoading: Boolean,
    val availablePages: List<ProductDetailsPageType>,
    val selectedPage: ProductDetailsPageType?,
    val securityHtml: String?,
    val fabrics: List<FabricUiModel>,
    val washingRules: List<WashingRuleUiModel>,
    val specifications: List<SpecificationUiModel>,
    val modelDimensions: ModelDimensionsUiModel?,
    val parameters: List<ParameterUiModel>,
    val nutritionsHtml: String?,
    val ingredientsHtml: String?,
    val usageHtml: String?,
    val storageHtml: String?,
    val precautionsHtml: String?,
    val isFornalDescriptionChecked: Boolean,
    val description: ProductDescriptionUiModel?,
)
