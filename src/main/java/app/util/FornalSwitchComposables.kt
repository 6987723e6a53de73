package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The simplified-description switch with its link (declared nowhere; written from
 * `app/deliverypoints/ScreenContentLambda`'s kind 10): the title opens the info ([onInfoClick]), the switch sends
 * [onCheckedChange], the link sends [onLinkClick] with its text.
 */
@Composable
fun LinkedFornalSection(
    onCheckedChange: (Boolean) -> Unit,
    onLinkClick: (String) -> Unit,
    onInfoClick: () -> Unit,
    title: String,
    linkText: String,
    isChecked: Boolean,
) {
    Column {
        Row {
            Text(title, Modifier.clickable(onClick = onInfoClick))
            Switch(checked = isChecked, onCheckedChange = onCheckedChange)
        }
        TextButton(onClick = { onLinkClick(linkText) }) { Text(linkText) }
    }
}
