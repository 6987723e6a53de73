package com.renneno.ecommerce.ui.modules.cart.overview

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.AppTopBar
import pl.com.renneno.ecommerce.R

/** The cart overview's top bar under the name `app/guestorder/ComposeLambdaDispatcher` (kind 6) calls (declared nowhere). */
object CartOverviewComposables {
    @JvmStatic
    @Composable
    fun CartOverviewTopBar(onBack: () -> Unit) = AppTopBar(onNavigationClick = onBack, title = stringResource(R.string.cart_overview_title))
}
