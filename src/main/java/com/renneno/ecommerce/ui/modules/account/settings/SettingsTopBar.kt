package com.renneno.ecommerce.ui.modules.account.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.AppTopBar
import pl.com.renneno.ecommerce.R

/** The settings screen's top bar: its title and a back arrow. */
@Composable
fun SettingsTopBar(onEvent: (SettingsEvent) -> Unit) =
    AppTopBar(onNavigationClick = { onEvent(SettingsEvent.Back) }, title = stringResource(R.string.settings_label))
