/*
 * Lays out the coupon merge start dialog as one column padded 24dp: an upper-cased title, the
 * description with 16dp above and below, a full-width confirm button, and a full-width text button
 * that dismisses.
 */
package couponmergestart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.AppButton
import pl.com.renneno.ecommerce.R

/** The merge's start dialog (declared nowhere; written from ObdeRioStartDialogFragment's call): what merging does, go on or not now. */
@Composable
fun StartDialogContent(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    Column(Modifier.padding(24.dp)) {
        // Only the title and the confirm label are upper-cased in code. The description and the
        // dismiss label show exactly as their resources hold them.
        Text(stringResource(R.string.coupon_merge_start_title).uppercase())
        Text(stringResource(R.string.coupon_merge_start_description), Modifier.padding(vertical = 16.dp))
        AppButton(text = stringResource(R.string.coupon_merge_start_confirm).uppercase(), onClick = onConfirm, modifier = Modifier.fillMaxWidth())
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.coupon_merge_start_dismiss)) }
    }
}
