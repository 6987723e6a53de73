package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

// Written from its caller (the rounded banner's content): the blue cards' Material theme, the app's blue as primary.
@Composable
fun BlueCardTheme(content: @Composable () -> Unit) =
    MaterialTheme(colorScheme = lightColorScheme(primary = AppColors.primary, onPrimary = AppColors.white), content = content)
