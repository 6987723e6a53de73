package com.renneno.ecommerce.ui.modules.account.rma.history.info

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose4.TextButton
import components.AppTopBar
import pl.com.renneno.ecommerce.R

/*
 * The return info's top bar and close button (declared nowhere; written from `app/guestorder/ComposeLambdaDispatcher`'s
 * kinds 8 and 9, which call them as `RmaInfoScreenKt`'s: the screen's file holds neither).
 */

@Composable
fun RmaInfoTopBar(onBack: () -> Unit) = AppTopBar(onNavigationClick = onBack, title = stringResource(R.string.rma_info_title))

@Composable
fun RmaInfoCloseButton(onClick: () -> Unit) =
    TextButton(stringResource(R.string.general_close).uppercase(), onClick, Modifier.fillMaxWidth().padding(16.dp))
