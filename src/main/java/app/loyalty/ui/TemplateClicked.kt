/*
 * A PersonalizationEvent that carries the whole template model, not just its type.
 */
package app.loyalty.ui

import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel

data class TemplateClicked(val template: LoyaltyCardTemplateUiModel) : PersonalizationEvent
