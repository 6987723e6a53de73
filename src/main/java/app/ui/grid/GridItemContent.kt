package app.ui.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTextStyles

/** A grid tile showing [value] (a number, as the delivery points' content shows its values), drawn in [modifier]. */
@Composable
fun GridItemContent(value: Int, modifier: Modifier) {
    Box(modifier.background(AppColors.ItemBackground), contentAlignment = Alignment.Center) {
        Text(value.toString(), Modifier.padding(16.dp), color = AppColors.Default, style = AppTextStyles.body14)
    }
}
