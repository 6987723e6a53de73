/*
 * Draws the profile screen's title and a column of arrow rows, one per account action. Each row's
 * tap goes to the caller's onEvent as one of the product sort events imported here. The order of
 * the rows in the column is the order on screen.
 */
package com.renneno.ecommerce.ui.modules.account.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.lambdas.ArrowRow
import app.profile.ProductSortDiscount
import app.profile.ProductSortPopularity
import app.profile.ProductSortPrice
import app.profile.ProductSortRating
import pl.com.renneno.ecommerce.R
import profile.ProfileEvent
import theme.AppTextStyles

/** The profile screen's title. */
@Composable
fun ProfileTopBar(onEvent: (ProfileEvent) -> Unit) {
    Text(stringResource(R.string.profile_title), Modifier.fillMaxWidth().padding(16.dp), style = AppTextStyles.titleMedium)
}

/** The profile's rows: e-mail, password, addresses, deleting the account. */
@Composable
fun ProfileContent(paddingValues: PaddingValues, onEvent: (ProfileEvent) -> Unit) {
    Column(Modifier.padding(paddingValues)) {
        // Each row sends one fixed event value. Moving a row changes only its position, not which
        // event its label sends.
        ArrowRow(stringResource(R.string.profile_change_email)) { onEvent(ProductSortPrice) }
        ArrowRow(stringResource(R.string.profile_change_password)) { onEvent(ProductSortPopularity) }
        ArrowRow(stringResource(R.string.profile_addresses)) { onEvent(ProductSortRating) }
        ArrowRow(stringResource(R.string.profile_delete_account)) { onEvent(ProductSortDiscount) }
    }
}
