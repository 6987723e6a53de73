@file:JvmName("ReturnStoreSuccessViews")

package ui.returnstore.success

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import richtext.styledText

// The compiled success page's library and app calls under Java-callable names (R8 names in ReturnStoreSuccessComposables;
// ReturnStoreSuccessCalls passes the composer): no value-class parameters, colours as packed longs, sizes as dp floats.

/** The gradient of two colours from [start] to [end] (offsets packed as x bits << 32 | y bits; infinite: the bounds). */
fun LinearGradient(colors: List<Color>, stops: List<Float>?, start: Long, end: Long): Brush =
    Brush.linearGradient(colors, unpack(start), unpack(end))

private fun unpack(offset: Long) = Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt()))

/** A border of [width] dp painted with [brush] in [shape]. */
fun BorderElement(width: Float, brush: Brush, shape: Shape): Modifier = Modifier.border(width.dp, brush, shape)

/** A style with [fontWeight] (when given) and the [textAlign] of its number (when not 0). */
fun copyStyle(style: TextStyle, fontWeight: FontWeight?, textAlign: Int): TextStyle =
    style.copy(fontWeight = fontWeight ?: style.fontWeight, textAlign = if (textAlign == 0) style.textAlign else TextAlign.values()[textAlign - 1])

@Composable
fun SuccessIconButton(onClick: () -> Unit, modifier: Modifier, content: @Composable () -> Unit) = IconButton(onClick, modifier, content = content)

@Composable
fun SuccessSpacer(modifier: Modifier) = Spacer(modifier)

@Composable
fun SuccessStyledText(text: String, style: TextStyle, color: Long, modifier: Modifier, padding: PaddingValues) =
    Text(styledText(text), modifier.padding(padding), Color(color.toULong()), style = style)

@Composable
fun SuccessPrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier) = PrimaryButton(text, onClick, modifier)

@Composable
fun SuccessTextButton(text: String, onClick: () -> Unit, modifier: Modifier) = app.ui.compose4.TextButton(text, onClick, modifier)
