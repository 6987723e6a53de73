@file:JvmName("LoyaltyInfoComposables")

package com.renneno.ecommerce.ui.modules.account.loyalty.info

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppColors

/** A ticked row of the loyalty info (declared nowhere; written from its one caller, an R8 holder): the benefit's row. */
@Composable
fun CheckItem(text: String) {
    BenefitItem(text)
}

/**
 * A benefits section (declared nowhere; written from `app/deliverypoints/ScreenContentLambda`'s kind 6): the header, the
 * benefit's row, and the button labelled [buttonText] when [isButtonVisible].
 */
@Composable
fun BenefitsSection(
    title: String,
    text: String,
    buttonText: String,
    isButtonVisible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier) {
        SectionHeader(title)
        BenefitItem(text)
        if (isButtonVisible) {
            TextButton(onClick = onClick) { Text(buttonText, color = AppColors.White) }
        }
    }
}
