/*
 * Draws the dashboard's top bar in Compose as one row: the title on the left and three icon
 * buttons pushed to the right. Each button runs the callback the caller passes for it.
 */
package com.renneno.ecommerce.ui.modules.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.com.renneno.ecommerce.R
import theme.AppColors

/** The dashboard's bar: the shop's name, then search (the categories), the wish list and the account. */
@Composable
fun DashboardTopBar(onSearchClick: () -> Unit, onWishListClick: () -> Unit, onAccountClick: () -> Unit) {
    // The row is full width on the app background with 8dp side padding. Children are centred
    // vertically, so the 20sp title lines up with the icons.
    Row(Modifier.fillMaxWidth().background(AppColors.background).padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.dashboard_title), Modifier.padding(8.dp), color = AppColors.textPrimary, fontSize = 20.sp)
        // The weighted spacer takes all leftover width, pushing the three buttons to the right
        // end.
        Spacer(Modifier.weight(1f))
        // Each icon's description comes from a string resource, so screen readers announce the
        // button. The tint matches the title colour.
        IconButton(onSearchClick) { Icon(Icons.Filled.Search, stringResource(R.string.dashboard_search), tint = AppColors.textPrimary) }
        IconButton(onWishListClick) { Icon(Icons.Filled.FavoriteBorder, stringResource(R.string.dashboard_wish_list), tint = AppColors.textPrimary) }
        IconButton(onAccountClick) { Icon(Icons.Filled.Person, stringResource(R.string.dashboard_account), tint = AppColors.textPrimary) }
    }
}
