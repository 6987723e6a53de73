package com.renneno.ecommerce.ui.components

import androidx.compose.runtime.Composable
import components.AppTopBar

/** A screen's small top bar (written from its caller, the guest return confirmation): the [title] and a back arrow. */
@Composable
fun SmallTopBar(title: String, backNavigationIconOnClick: () -> Unit) =
    AppTopBar(onNavigationClick = backNavigationIconOnClick, title = title)
