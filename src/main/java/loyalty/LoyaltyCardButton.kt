/*
 * Shows a white loyalty-card icon, 32 dp square, inside an icon button that calls [onClick] when
 * tapped.
 */
package loyalty

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R
import theme.AppColors

/** The account header's button to the customer's loyalty card. */
@Composable
fun LoyaltyCardButton(onClick: () -> Unit) = IconButton(onClick = onClick) {
    // The content description gives screen readers the button's name, since the icon shows no
    // text.
    Icon(
        painter = painterResource(R.drawable.ic_loyalty_card),
        contentDescription = stringResource(R.string.account_loyalty_card),
        modifier = Modifier.size(32.dp),
        tint = AppColors.white,
    )
}
