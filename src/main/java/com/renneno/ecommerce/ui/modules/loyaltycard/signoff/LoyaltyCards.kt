package com.renneno.ecommerce.ui.modules.loyaltycard.signoff

import com.renneno.ecommerce.data.api.models.LoyaltyCard

/** The card a loyalty card screen works on (declared nowhere; written from the sign-off view model, which wraps its argument in it). */
class LoyaltyCardHolder(val card: LoyaltyCard)

/**
 * What a card screen sends back (declared nowhere; written from the sign-off view model's event): the cards and a
 * flag; the sign-off sends no card and false. Nothing reads it.
 */
class CardsResult(val cards: Array<LoyaltyCard>, val flag: Boolean)
