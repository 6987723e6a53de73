/*
 * A PersonalizationEvent that carries only a LoyaltyCardTemplateType.
 */
package app.loyalty.ui

import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateType

data class HowToClicked(val type: LoyaltyCardTemplateType) : PersonalizationEvent
