/*
 * Renders the body of a dialog that tells the user a store is nearby and offers to make it their
 * favourite. StoreNearbyDialog reads the store from the view model and passes the view model's
 * onEvent as the only click handler. Every user action therefore leaves the screen as a
 * StoreNearbyEvent: Close from the header icon, Confirm from the filled button and ChooseOther
 * from the outlined button. The content holds no state of its own and only lays out string
 * resources and the store's fields.
 */
package com.renneno.ecommerce.ui.modules.dashboard.store.nearby

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose4.ElevatedButton
import app.ui.compose4.OutlinedButton
import com.renneno.ecommerce.data.api.models.RenneNoStore
import java.util.Locale
import pl.com.renneno.ecommerce.R
import storenearby.StoreNearbyEvent
import app.ui.storenearby.StoreNearbyViewModel
import formatting.toAnnotatedString
import theme.AppColors
import theme.AppTextStyles

/**
 * Kept stateless so it can be shown with any store and callback, and each interactive element
 * sends exactly one event.
 */
@Composable
private fun StoreNearbyContent(
    store: RenneNoStore,
    onClick: (StoreNearbyEvent) -> Unit,
) {
    Box(contentAlignment = Alignment.Center) {
        // Padding comes before background, so the 16dp side margin stays unpainted and the
        // background fills only the inner area.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(AppColors.Background),
        ) {
            Row(
                modifier = Modifier.padding(start = 24.dp, top = 20.dp, end = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all the width the close icon leaves free, which keeps
                // the icon at the row's end. Uppercasing with Locale.ROOT keeps the result the
                // same whatever the device locale's case rules are.
                Text(
                    text = stringResource(id = R.string.fav_showroom_nearby_title)
                        .uppercase(Locale.ROOT),
                    modifier = Modifier.weight(1f),
                    color = AppColors.White,
                    style = AppTextStyles.titleLarge.copy(fontWeight = FontWeight.Bold),
                )
                IconButton(onClick = { onClick(StoreNearbyEvent.Close) }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
            Column(modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 32.dp)) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(id = R.string.fav_showroom_nearby_description),
                    color = AppColors.White,
                    style = AppTextStyles.bodyMedium,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The address is joined as "name, street, postcode city". For example, the fields
                // A, B, 12 and C give "A, B, 12 C".
                Text(
                    text = "${store.name}, ${store.street}, ${store.postcode} ${store.city}",
                    color = AppColors.White,
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(id = R.string.fav_showroom_nearby_content_1),
                    color = AppColors.White,
                    style = AppTextStyles.bodyMedium,
                )
                // Unlike the other texts, this string goes through toAnnotatedString before it is
                // shown. The 4dp start padding indents it relative to the paragraph above.
                Text(
                    text = stringResource(id = R.string.fav_showroom_nearby_content_2).toAnnotatedString(),
                    modifier = Modifier.padding(start = 4.dp),
                    color = AppColors.White,
                    style = AppTextStyles.bodyMedium,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The arguments here are positional, so their meaning depends on ElevatedButton's
                // parameter order. The trailing true stands where the outlined button below names
                // enabled.
                ElevatedButton(
                    stringResource(id = R.string.fav_showroom_nearby_button_add_to_fav)
                        .uppercase(Locale.ROOT),
                    { onClick(StoreNearbyEvent.Confirm) },
                    Modifier.fillMaxWidth(),
                    true,
                )
                Spacer(modifier = Modifier.height(8.dp))
                OutlinedButton(
                    text = stringResource(id = R.string.fav_showroom_nearby_button_choose_other)
                        .uppercase(Locale.ROOT),
                    onClick = { onClick(StoreNearbyEvent.ChooseOther) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = true,
                )
            }
        }
    }
}

/**
 * Reads viewModel.store during composition and binds the view model's onEvent as the single
 * handler for all dialog actions.
 */
@Composable
fun StoreNearbyDialog(
    viewModel: StoreNearbyViewModel,
) {
    StoreNearbyContent(store = viewModel.store, onClick = viewModel::onEvent)
}
