package com.renneno.ecommerce.ui.modules.account.rma.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.AppTopBar
import pl.com.renneno.ecommerce.R

/** The returns history's top bar (declared nowhere; written from `app/guestorder/ComposeLambdaDispatcher`'s kind 4): its title and back. */
@Composable
fun RmaHistoryTopBar(onBack: () -> Unit) = AppTopBar(onNavigationClick = onBack, title = stringResource(R.string.return_title))
