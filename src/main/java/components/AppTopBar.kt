/*
 * Draws the screens' Material 3 centred top bar with a back arrow and optional trailing actions. A
 * divider can be drawn below it. Callers can pass their own colours; the default is the library's
 * centre-aligned set.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.com.renneno.ecommerce.R
import theme.AppColors

/** The screens' top bar: a back arrow ([onNavigationClick]), the centred [title], a divider under it unless [showDivider] is false. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    onNavigationClick: () -> Unit,
    title: String,
    showDivider: Boolean = true,
    colors: TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(),
    actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {},
) {
    // The Column stacks the divider under the bar rather than letting it overlap.
    Column {
        CenterAlignedTopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = onNavigationClick) {
                    // The back arrow's content description comes from a string resource, so screen
                    // readers announce it.
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.general_back))
                }
            },
            colors = colors,
            actions = actions,
        )
        // Leaving this out shows the bar with no line between it and the content.
        if (showDivider) HorizontalDivider(color = AppColors.divider)
    }
}
