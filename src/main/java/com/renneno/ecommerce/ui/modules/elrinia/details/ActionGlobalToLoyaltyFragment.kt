package com.renneno.ecommerce.ui.modules.elrinia.details

import androidx.navigation.NavDirections
import app.navigation7.ActionGlobalToLoyaltyCardPreview
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs

/** The customer's loyalty card (its preview), which the turned-on card template's "Show" opens. */
class ActionGlobalToLoyaltyFragment : NavDirections by ActionGlobalToLoyaltyCardPreview(LoyaltyCardPreviewNavArgs())
