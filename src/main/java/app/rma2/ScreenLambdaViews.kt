/*
 * Gives ScreenLambdaCalls plain-typed composables: the header's colour arrives as a raw Long plus
 * a flag and becomes Color again through toULong. When withColor is false, ScreenHeader keeps its
 * default colour.
 */
@file:JvmName("ScreenLambdaViews")

package app.rma2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.ScreenHeader
import app.ui.compose4.ElevatedButton
import app.ui.compose4.OutlinedButton

// The compiled ScreenLambda's header and buttons under Java-callable names (no value-class parameters), which
// ScreenLambdaCalls hands the composer.

@Composable
fun ScreenLambdaHeader(onBackClick: () -> Unit, title: String?, color: Long, withColor: Boolean) =
    if (withColor) ScreenHeader(onBackClick, title = title, textColor = Color(color.toULong())) else ScreenHeader(onBackClick, title = title)

/**
 * Both buttons take only text, click and modifier; every other parameter keeps the wrapped
 * button's defaults.
 */
@Composable
fun ScreenLambdaOutlinedButton(text: String, onClick: () -> Unit, modifier: Modifier) = OutlinedButton(text, onClick, modifier)

@Composable
fun ScreenLambdaElevatedButton(text: String, onClick: () -> Unit, modifier: Modifier) = ElevatedButton(text, onClick, modifier)
