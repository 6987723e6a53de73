package com.renneno.ecommerce.ui.modules.product.card.composables

import android.content.ClipData
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.res.stringResource
import app.navigation.ExtraPoints
import app.navigation.GeneralPromo
import app.navigation.NextTier
import app.navigation.SegmentPromo
import app.navigation.TierEvent
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R
import productcard.JoinLoyaltyProgram

/** The card's loyalty banner: the product's promotion (its code copied by a tap), joining the programme, extra points, the level's promotion or the points to the next level. */
@Composable
fun ProductCardLoyaltyBanner(banner: TierEvent) {
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    Column {
        when (banner) {
            is GeneralPromo -> {
                Text(text = banner.text)
                banner.couponCode?.let { code ->
                    // The label is null, so only the code goes onto the clipboard.
                    TextButton(onClick = { scope.launch { clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(null, code))) } }) {
                        Text(text = stringResource(R.string.product_loyalty_copy_code, code))
                    }
                }
            }
            JoinLoyaltyProgram -> Text(text = stringResource(R.string.product_loyalty_join))
            is ExtraPoints -> {
                banner.title?.let { Text(text = it) }
                banner.description?.let { Text(text = it) }
                banner.endDate?.let { Text(text = stringResource(R.string.product_loyalty_until, it)) }
            }
            is SegmentPromo -> {
                Text(text = banner.title)
                Text(text = banner.description)
                banner.endDate?.let { Text(text = stringResource(R.string.product_loyalty_until, it)) }
            }
            is NextTier -> Text(text = stringResource(R.string.product_loyalty_next_tier, banner.missingPoints))
        }
    }
}
