@file:JvmName("LoyaltyInfoComposables")

package com.renneno.ecommerce.ui.modules.account.loyalty.info

import androidx.compose.runtime.Composable

/** A ticked row of the loyalty info (declared nowhere; written from its one caller, an R8 holder): the benefit's row. */
@Composable
fun CheckItem(text: String) {
    BenefitItem(text)
}
