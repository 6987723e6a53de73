package app.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.rma2.ReturnSelectProductUiModel
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTypography

/** The returned product's attributes under its price (declared nowhere; written from its caller): its size, when it has one. */
@Composable
fun ReturnItemAttributes(item: ReturnSelectProductUiModel) {
    item.rmaOrderProduct.size?.let {
        Text(text = stringResource(R.string.order_details_product_size, it), color = AppColors.textSecondary, style = AppTypography.bodySmall)
    }
}
