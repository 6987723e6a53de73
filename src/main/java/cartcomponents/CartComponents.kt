package cartcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.Price
import formatting.formatPrice
import theme.AppColors
import theme.AppTextStyles

/** A row of the prices: its label (with a small note after it, when given) and the amount at the end. */
@Composable
fun PriceRow(
    label: String,
    price: Price,
    modifier: Modifier = Modifier,
    smallLabel: String? = null,
    style: TextStyle = AppTextStyles.body14,
) {
    Row(modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text(if (smallLabel == null) label else "$label ($smallLabel)", Modifier.weight(1f), color = AppColors.textPrimary, style = style)
        Spacer(Modifier.width(8.dp))
        Text(formatPrice(price), color = AppColors.textPrimary, style = style)
    }
}

/** A notice over the checkout (the cart's delivery delay). */
@Composable
fun CartNotice(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier.background(AppColors.infoBackground).padding(16.dp), color = AppColors.textPrimary, style = AppTextStyles.body14)
}
