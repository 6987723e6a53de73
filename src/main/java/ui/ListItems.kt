@file:JvmName("ListItems")

package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTextStyles

/** A row of a list (declared nowhere; written from the giving-away steps' holder): its title and subtitle; a tap runs [onSelected]. */
@Composable
fun ListItem(title: String, subtitle: String, onSelected: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onSelected).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title, color = AppColors.PrimaryText, style = AppTextStyles.Body)
        Text(subtitle, color = AppColors.PrimaryText, style = AppTextStyles.Body)
    }
}
