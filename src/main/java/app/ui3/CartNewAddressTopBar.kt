/*
 * Draws the top bar of the cart's new-address form: a back icon and the title in one row. A tap on
 * the icon is the only event it sends, and the title is shown as passed, with no resource lookup.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressAction
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressEvent
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles

/** The cart address form's top bar: back (sends [CartNewAddressAction.NavigateBack]), then the title. */
@Composable
fun PopupContent(onEvent: (CartNewAddressEvent) -> Unit, title: String) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Clickable comes after size in the chain, so the tap area is the 24 dp icon square, not
        // the whole row.
        Icon(painterResource(R.drawable.ic_profile_back), null, Modifier.size(24.dp).clickable { onEvent(CartNewAddressAction.NavigateBack) })
        // The 16 dp start padding keeps the title apart from the icon.
        Text(title, Modifier.padding(start = 16.dp), style = AppTextStyles.titleMedium)
    }
}
