package filter

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.AppColors

/** The price row's caption: the chosen range (the whole range from [minValue] to [maxValue] until one is chosen). */
@Composable
fun FilterPriceComposable(maxValue: Float, minValue: Float, selectedMin: Float, selectedMax: Float) {
    Text("%.2f – %.2f".format(selectedMin.coerceAtLeast(minValue), selectedMax.coerceAtMost(maxValue)), color = AppColors.textPrimary)
}
