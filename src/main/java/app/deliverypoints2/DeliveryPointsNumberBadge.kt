package app.deliverypoints2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import theme.AppColors
import theme.AppTextStyles

/**
 * A section's number in its badge, two digits ("07"): the payment sections' call (declared nowhere as a function;
 * written from it, as the pending `DeliveryPointsComposable.kt`'s card-number content draws it).
 */
@Composable
fun DeliveryPointsComposable(index: Int) {
    Text(
        text = String.format("%02d", index),
        color = AppColors.black,
        textAlign = TextAlign.Center,
        style = AppTextStyles.label14
    )
}
