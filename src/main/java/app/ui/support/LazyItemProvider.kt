package app.ui.support

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

/** The list item an entry of a dynamic list is drawn in (the event details' rows): sizes taken from the list's width. */
class LazyItemProvider(private val scope: LazyItemScope) {

    /** A width of [fraction] of the list's, e.g. 1f the whole width, 0.75f three quarters. */
    fun itemWidthFraction(fraction: Float): Modifier = with(scope) { Modifier.fillParentMaxWidth(fraction) }
}
