package cardtemplate

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel
import theme.AppColors
import theme.AppTextStyles

/**
 * A card template as the customer's card would look (declared nowhere in the first commit; written from the
 * personalization page's call): the template's two colours as a gradient, [userName] on it, a white frame when
 * selected; tapping it reports [onClick].
 */
@Composable
fun LoyaltyCardTemplateCard(model: LoyaltyCardTemplateUiModel, userName: String, isSelected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .background(Brush.verticalGradient(listOf(model.fistBackgroundColor, model.secondBackgroundColor)), shape)
            .border(2.dp, if (isSelected) AppColors.White else Color.Transparent, shape)
            .clickable(onClick = onClick)
            .padding(24.dp),
    ) {
        Text(text = userName, modifier = Modifier.align(Alignment.BottomStart), color = AppColors.White, style = AppTextStyles.title)
    }
}
