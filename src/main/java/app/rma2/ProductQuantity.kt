package app.rma2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/**
 * A returned product's quantity and, when it has a size, a "|" and the size after it (what the compiled
 * [ProductQuantityContent] lambda in pending/ draws), in the row its callers put it in, in [color].
 */
@Composable
fun RowScope.ProductQuantityContent(item: RmaOrderProduct, color: Color = AppColors.Black) {
    Text(stringResource(R.string.cart_overview_product_quantity, item.quantity), color = color, style = AppTextStyles.bodyMedium)
    if (!item.size.isNullOrBlank()) {
        Spacer(Modifier.width(8.dp))
        Text("|", Modifier.align(Alignment.CenterVertically), color = color, style = AppTextStyles.labelLarge)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.order_details_product_size, item.size), color = color, style = AppTextStyles.bodyMedium)
    }
}
