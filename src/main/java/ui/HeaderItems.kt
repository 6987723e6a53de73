@file:JvmName("HeaderItems")

package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTextStyles

/** A header of a list (declared nowhere; written from the giving-away steps' holder): its title over its subtitle; a tap runs [onSelected]. */
@Composable
fun HeaderItem(title: String, subtitle: String, onSelected: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onSelected).padding(16.dp)) {
        Text(title, color = AppColors.PrimaryText, style = AppTextStyles.Body.copy(fontWeight = FontWeight.SemiBold))
        Text(subtitle, color = AppColors.PrimaryText, style = AppTextStyles.Body)
    }
}
