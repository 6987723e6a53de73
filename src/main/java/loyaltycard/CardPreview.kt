package loyaltycard

import androidx.compose.runtime.Composable
import cardtemplate.LoyaltyCardTemplateCard
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel

/**
 * A card template previewed with the customer's card number on it (declared nowhere; written from the template
 * preview's call; the compiled `app/ui/loyalty/LoyaltyCardComposables.kt` waits): the personalization's template card,
 * not selectable here.
 */
@Composable
fun cardPreview(model: LoyaltyCardTemplateUiModel, templateName: String) = LoyaltyCardTemplateCard(model, templateName, false) {}
