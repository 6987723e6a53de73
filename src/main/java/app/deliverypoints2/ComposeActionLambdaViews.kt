@file:JvmName("ComposeActionLambdaViews")

package app.deliverypoints2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.compose4.TextButton
import pl.com.renneno.ecommerce.R

// The compiled ComposeActionLambda's text button and icon under Java-callable names (no value-class parameters), which
// ComposeActionLambdaCalls hands the composer.

/** The build's text button with its text in [color] (packed). */
@Composable
fun ColoredTextButton(text: String, onClick: () -> Unit, modifier: Modifier, color: Long) =
    TextButton(text, onClick, modifier, contentColor = Color(color.toULong()))

/** The icon of kinds 0, 3 and 4's icon button, which shows only beside a text: a clear cross. */
val clearIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_clear), null) }
