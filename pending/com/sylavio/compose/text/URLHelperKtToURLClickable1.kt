package com.sylavio.compose.text

import textstate.TextState

internal class URLHelperKtToURLClickable1(
    private val state: TextState, private val onClick: (String) -> Unit
) : Function1<Int, Unit> {
    /**
     * Offset is a character index into the text; both ends equal, so only annotations covering
     * that one index match.
     */
    override fun invoke(offset: Int) {
        // Looks up the URL annotation at the clicked offset
        state.text.c(
            offset, offset, "com.sylavio.compose.text.urlAnnotation"
        ).firstOrNull()?.let {
            // Only the first matching annotation is used; a click outside any URL does nothing.
            onClick(it.a)
        }
    }

}
