package com.renneno.ecommerce.ui.modules.account.prilera.ranking

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.AppTopBar
import pl.com.renneno.ecommerce.R

/** The ranking's top bar: its title and the back arrow. */
@Composable
fun RankingTopBar(onBackClick: () -> Unit) {
    AppTopBar(onNavigationClick = onBackClick, title = stringResource(R.string.ranking_title))
}
