@file:JvmName("CartErrorComposables")

package com.renneno.ecommerce.ui.modules.cart.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose4.ElevatedButton
import java.util.Locale
import pl.com.renneno.ecommerce.R

/** The cart error's button (declared nowhere; written from `app/deliverypoints/MapScreenLambda`): to the home page, as the guest's error offers. */
@Composable
fun CartErrorButton(onClick: () -> Unit, modifier: Modifier) {
    ElevatedButton(text = stringResource(R.string.general_home_page).uppercase(Locale.ROOT), onClick = onClick, modifier = modifier)
}
