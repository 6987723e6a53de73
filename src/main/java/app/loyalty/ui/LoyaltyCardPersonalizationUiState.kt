/*
 * The defaults give a state that is not loading and has no templates, selection or carNumber.
 */
package app.loyalty.ui

import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel

data class LoyaltyCardPersonalizationUiState(
    val isLoading: Boolean = false,
    val templates: List<LoyaltyCardTemplateUiModel>? = null,
    val selectedTemplate: LoyaltyCardTemplateUiModel? = null,
    val carNumber: String? = null,
)
