@file:JvmName("ComposableLambdaViews")

package app.deliverypoints

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.lambdas.ArrowRow
import app.compose.lambdas.SectionTitle
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

// The compiled ComposableLambda's rows, its blog item's button and its icon button colours under Java-callable names
// (no value-class parameters), which ComposableLambdaCalls hands the composer.

@Composable
fun ComposableLambdaSectionHeader(title: String) = SectionTitle(title)

/** A profile row (the build's arrow row), with its description under it when it has one. */
@Composable
fun ComposableLambdaSettingsRow(title: String, onClick: () -> Unit, description: String?) {
    ArrowRow(title, onClick)
    if (description != null) Text(description, Modifier.padding(horizontal = 16.dp), AppColors.TextSecondary, style = AppTextStyles.bodySmall)
}

@Composable
fun ComposableLambdaMoreButton(onClick: () -> Unit) = TextButton(onClick) { Text(stringResource(R.string.general_more)) }

/** Transparent icon button colours with the given content colour (dimmed when disabled). */
fun iconButtonColors(contentColor: Long): IconButtonColors =
    Color(contentColor.toULong()).let { IconButtonColors(Color.Transparent, it, Color.Transparent, it.copy(alpha = 0.38f)) }
