@file:JvmName("ComposeUnits")

package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Java can't call the library's value-class-mangled names (width-3ABfNKs, padding-qDBjuR0, background-bw27NRU):
// these take the raw Dp float / Color long that compiled Java code holds and call the real modifier.

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

@JvmOverloads
fun background(modifier: Modifier, color: Long, shape: Shape = RectangleShape): Modifier = modifier.background(Color(color.toULong()), shape)

/** heightIn(min, max); a bit of `defaults` (1 min, 2 max) leaves that bound unspecified, as the library's default does. */
fun heightIn(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
    modifier.heightIn(if (defaults and 1 != 0) Dp.Unspecified else min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp)

fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

fun border(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

/** Color's toString (toString-impl) for a packed colour. */
fun describeColor(color: Long): String = Color(color.toULong()).toString()

fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** A colour as compiled code holds it: the packed long, or a boxed Color from Kotlin. */
fun argb(color: Any): Long = if (color is Color) color.value.toLong() else color as Long

// material3 Text-Nvy7gAk and Icon-ww6aTOc under Java names; same parameters and defaults, so the compiled callers'
// $changed/$default flags read the same here.
@JvmName("Text")
@Composable
fun CompiledText(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, autoSize: TextAutoSize? = null,
    fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle = LocalTextStyle.current,
) = Text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)

@JvmName("Icon")
@Composable
fun CompiledIcon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    Icon(painter, contentDescription, modifier, tint)

@JvmName("HorizontalDivider")
@Composable
fun CompiledHorizontalDivider(modifier: Modifier = Modifier, thickness: Float = DividerDefaults.Thickness.value, color: Color = DividerDefaults.color) =
    HorizontalDivider(modifier, thickness.dp, color)

@JvmName("VerticalDivider")
@Composable
fun CompiledVerticalDivider(modifier: Modifier = Modifier, thickness: Float = DividerDefaults.Thickness.value, color: Color = DividerDefaults.color) =
    VerticalDivider(modifier, thickness.dp, color)

/** TextAlign by its value (1 Left … 6 End) for Java, which can't name TextAlign's members. */
fun textAlign(value: Int): TextAlign? = TextAlign.values()[value - 1]

// ButtonDefaults' colour sets (buttonColors-ro_MJ88 ...) for compiled Java callers: packed colours; a bit of `defaults`
// (1 container, 2 content, 4 disabled container, 8 disabled content) leaves that colour to the theme, as the library's
// own default mask does.
private fun Long.orTheme(defaults: Int, bit: Int): Color = if (defaults and bit != 0) Color.Unspecified else Color(toULong())

@Composable
fun buttonColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, defaults: Int): ButtonColors =
    ButtonDefaults.buttonColors(container.orTheme(defaults, 1), content.orTheme(defaults, 2), disabledContainer.orTheme(defaults, 4), disabledContent.orTheme(defaults, 8))

@Composable
fun outlinedButtonColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, defaults: Int): ButtonColors =
    ButtonDefaults.outlinedButtonColors(container.orTheme(defaults, 1), content.orTheme(defaults, 2), disabledContainer.orTheme(defaults, 4), disabledContent.orTheme(defaults, 8))

/** textButtonColors without the disabled container colour, which the app's calls always leave to the theme. */
@Composable
fun textButtonColors(container: Long, content: Long, disabledContent: Long, defaults: Int): ButtonColors =
    ButtonDefaults.textButtonColors(container.orTheme(defaults, 1), content.orTheme(defaults, 2), Color.Unspecified, disabledContent.orTheme(defaults, 8))

@Composable
fun buttonElevation(defaultElevation: Float, pressedElevation: Float): ButtonElevation =
    ButtonDefaults.buttonElevation(defaultElevation.dp, pressedElevation.dp)

/** clickable-XHw0xAI as the compiled calls give it (mask 15): only the onClick; enabled, label and role at their defaults. */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/** TextStyle.copy-p1EtxEg as the compiled calls give it (mask 16777211): only the font weight changes. */
fun copyFontWeight(style: TextStyle, fontWeight: FontWeight?): TextStyle = style.copy(fontWeight = fontWeight)
