package callbacks

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel
import theme.AppColors
import theme.AppTextStyles

/**
 * A pick-up point's row of app/util's `DeliveryPointItem` (declared nowhere; written from its call): the point's three
 * lines and the item's [text] under them; a tap and a long tap call their handlers. [kind] is the point's carrier.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DeliveryPointItemContent(
    point: DeliveryPointUiModel,
    text: String?,
    kind: DeliveryPointKind,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick).padding(16.dp)) {
        Text(point.firstLine, color = AppColors.TextPrimary, style = AppTextStyles.body14.copy(fontWeight = FontWeight.Bold))
        Text(point.secondLine, color = AppColors.TextPrimary, style = AppTextStyles.body12)
        Text(point.thirdLine, color = AppColors.TextPrimary, style = AppTextStyles.body12)
        if (text != null) Text(text, color = AppColors.TextSecondary, style = AppTextStyles.body12)
    }
}
