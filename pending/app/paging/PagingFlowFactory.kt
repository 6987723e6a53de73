package app.paging

import app.donation.EventConsumer

import b8.k_2

import q7.g_2
import q7.n0_2
import q7.s_2
import q7.t0_2

import theme.AppColors

/**
 * Default styles: [AppColors.Swatch10] with the [k_2.c] decoration.
 */
val defaultConfig = t0_2(
    n0_2(color = AppColors.Swatch10, textDecoration = k_2.c),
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
): g_2 = s_2.i(
    this,
    style?.let {
        // A given style is wrapped alone, so none of the default color or decoration is kept; the
        // three other slots stay null.
        t0_2(it, null, null, null)
    } ?: defaultConfig,
    onRetryClick?.let { EventConsumer(5, it) },
)
