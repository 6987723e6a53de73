/*
 * Immutable snapshot of a loyalty card preview: barcode, optional template and level, three
 * section visibility flags and a loading flag.
 */
package app.loyalty

import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel

data class LoyaltyCardPreviewUiState(
    val barcode: String,
    val template: LoyaltyCardTemplateUiModel?,
    val level: LoyaltyLevel?,
    val isPersonalizationVisible: Boolean,
    val isUsefulInStoreVisible: Boolean,
    val isBrileMexVisible: Boolean,
    val isLoading: Boolean,
)
