package com.renneno.ecommerce.ui.modules.product.card

import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel

/** Both elite levels count as elite (ProductCardViewModel.getPossiblePrice). */
fun LoyaltyLevel.isElite() = this == LoyaltyLevel.ELITE || this == LoyaltyLevel.ELITE_2
