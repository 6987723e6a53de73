package buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable

/**
 * A back arrow (declared nowhere; written from the loyalty ad's call): [onClick] on a tap, in [colors], with
 * [contentDescription] for accessibility.
 */
@Composable
fun BackButton(
    onClick: () -> Unit,
    contentDescription: String?,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
) {
    IconButton(onClick = onClick, colors = colors) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription)
    }
}
