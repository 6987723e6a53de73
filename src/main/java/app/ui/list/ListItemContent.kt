package app.ui.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTextStyles

/** A list row showing [value] (a number, as the delivery points' content shows its values). */
@Composable
fun ListItemContent(value: Int) {
    Text(value.toString(), Modifier.fillMaxWidth().padding(16.dp), color = AppColors.Default, style = AppTextStyles.body14)
}
