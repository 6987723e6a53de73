/*
 * Shows the easter egg sheet's body: a title, the found coupon drawn by CouponCard, then two
 * full-width buttons spaced 16 dp apart. The filled button calls onCtaClick and the text button
 * below it calls onClick, and the composable keeps no state of its own.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.lambdas.CouponCard
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel
import pl.com.renneno.ecommerce.R

/** The easter egg sheet (written from ProductEasterEggDialogFragment, its caller): the coupon found, a close and the call to action. */
@Composable
fun EasterEggScreen(coupon: CouponUiModel, onClick: () -> Unit, onCtaClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.easter_egg_title), style = MaterialTheme.typography.titleLarge)
        CouponCard(coupon)
        // The call to action comes before the close button, so it is the first and filled choice.
        Button(onClick = onCtaClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.easter_egg_cta)) }
        TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.easter_egg_close)) }
    }
}
