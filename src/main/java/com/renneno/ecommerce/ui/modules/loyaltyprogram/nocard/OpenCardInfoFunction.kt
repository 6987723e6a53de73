/*
 * Lets the no-card view model ask for card info by sending an event.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.nocard

import loyalty.LoyaltyCardInfoEvent
import loyalty.LoyaltyProgramNoCardViewModel

internal fun LoyaltyProgramNoCardViewModel.openCardInfo() = sendEvent(LoyaltyCardInfoEvent())
