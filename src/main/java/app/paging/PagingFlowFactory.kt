package app.paging

import app.donation.EventConsumer

import androidx.compose.ui.text.style.TextDecoration

import androidx.compose.ui.text.AnnotatedString as g_2
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.AnnotatedString.Companion
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml

import theme.AppColors

/**
 * Default styles: [AppColors.Swatch10] with the [TextDecoration.Underline] decoration.
 */
val defaultConfig = TextLinkStyles(
    SpanStyle(color = AppColors.Swatch10, textDecoration = TextDecoration.Underline),
    null,
    null,
    null,
)

/**
 * Creates styled text from this string without a click callback.
 */
fun String.createPagingFlowWithConfig(
    style: SpanStyle? = null,
): g_2 = createPagingFlow(null, style)

/**
 * Creates styled text from this string; [style] replaces the default styles when given.
 */
fun String.createPagingFlow(
    onRetryClick: ((Any?) -> Unit)?,
    style: SpanStyle? = null,
): g_2 = Companion.fromHtml(
    this,
    style?.let {
        // A given style is wrapped alone, so none of the default color or decoration is kept; the
        // three other slots stay null.
        TextLinkStyles(it, null, null, null)
    } ?: defaultConfig,
    onRetryClick?.let { EventConsumer(5, it) },
)
