/*
 * Maps an API card template onto the preview's UI model, field by field. The two gradient colours
 * are parsed, and the kind, plus the subgenus for custom kinds, picks the template type.
 * Availability is true only when the API's flag is true, so null counts as unavailable.
 */
package mappers

import app.util.parseToComposeColor
import com.renneno.ecommerce.data.api.models.LoyaltyCardTemplate
import com.renneno.ecommerce.data.api.models.LoyaltyCardTemplateKind
import com.renneno.ecommerce.data.api.models.LoyaltyCardTemplateSubgenus
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateType
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel
import theme.AppColors

/**
 * The API's card template as the card preview's model (declared nowhere in the first commit; written from its
 * callers, mapped as the pending app/ui/loyalty mapping does). A colour that can't be read is white.
 */
fun LoyaltyCardTemplate.toUiModel() = LoyaltyCardTemplateUiModel(
    id = id,
    fistBackgroundColor = gradientColor1.parseToComposeColor() ?: AppColors.white,
    secondBackgroundColor = gradientColor2.parseToComposeColor() ?: AppColors.white,
    name = name,
    type = when (kind) {
        LoyaltyCardTemplateKind.BASIC -> LoyaltyCardTemplateType.BASIC
        LoyaltyCardTemplateKind.DARK -> LoyaltyCardTemplateType.DARK
        LoyaltyCardTemplateKind.BRONZE -> LoyaltyCardTemplateType.BRONZE
        LoyaltyCardTemplateKind.SILVER -> LoyaltyCardTemplateType.SILVER
        LoyaltyCardTemplateKind.GOLD -> LoyaltyCardTemplateType.GOLD
        LoyaltyCardTemplateKind.ELITE -> LoyaltyCardTemplateType.ELITE
        // A custom kind reads its subgenus: FORNAL, SPECIAL_FORCES as MILITARY, and STUDENT; no
        // subgenus stays CUSTOM, and any other subgenus is drawn as BASIC.
        LoyaltyCardTemplateKind.CUSTOM -> when (subgenus) {
            LoyaltyCardTemplateSubgenus.FORNAL -> LoyaltyCardTemplateType.FORNAL
            LoyaltyCardTemplateSubgenus.SPECIAL_FORCES -> LoyaltyCardTemplateType.MILITARY
            LoyaltyCardTemplateSubgenus.STUDENT -> LoyaltyCardTemplateType.STUDENT
            null -> LoyaltyCardTemplateType.CUSTOM
            else -> LoyaltyCardTemplateType.BASIC
        }
        // A template without a kind is drawn as BASIC.
        null -> LoyaltyCardTemplateType.BASIC
    },
    image = image?.url,
    isAvailable = available == true,
)
