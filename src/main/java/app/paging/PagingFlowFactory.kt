package app.paging

import app.donation.EventConsumer

import androidx.compose.ui.text.style.TextDecoration as k_2

import androidx.compose.ui.text.AnnotatedString as g_2
import androidx.compose.ui.text.SpanStyle as n0_2
import androidx.compose.ui.text.AnnotatedString.Companion as s_2
import androidx.compose.ui.text.TextLinkStyles as t0_2
import androidx.compose.ui.text.fromHtml

import theme.AppColors

/**
 * Default styles: [AppColors.Swatch10] with the [k_2.Underline] decoration.
 */
val defaultConfig = t0_2(
    n0_2(color = AppColors.Swatch10, textDecoration = k_2.Underline),
    null,
    null,
    null,
)

/**
 * Creates styled text from this string without a click callback.
 */
fun String.createPagingFlowWithConfig(
    style: n0_2? = null,
): g_2 = createPagingFlow(null, style)

/**
 * Creates styled text from this string; [style] replaces the default styles when given.
 */
fun String.createPagingFlow(
    onRetryClick: ((Any?) -> Unit)?,
    style: n0_2? = null,
): g_2 = s_2.fromHtml(
    this,
    style?.let {
        // A given style is wrapped alone, so none of the default color or decoration is kept; the
        // three other slots stay null.
        t0_2(it, null, null, null)
    } ?: defaultConfig,
    onRetryClick?.let { EventConsumer(5, it) },
)
