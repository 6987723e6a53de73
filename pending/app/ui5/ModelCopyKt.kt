/*
 * Copies a Style, replacing only the brush, size or error callback given.
 */
package app.ui5

import state.ErrorStateFn
import zoom.Brush
import zoom.Style

fun Style.copy(
    brush: Brush = this.brush,
    size: Long = this.size,
    onError: ErrorStateFn = this.onError,
): Style {
    return Style(brush, size, onError)
}
