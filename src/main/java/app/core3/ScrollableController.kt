/*
 * Declares the scroll-control contract. Both can-scroll defaults return true, so implementations
 * that don't override them allow scrolling both ways.
 */
package app.core3

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope

interface ScrollableController {
    suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    )
    fun isScrollInProgress(): Boolean
    fun scrollBy(value: Float): Float
    fun canScrollForward(): Boolean = true
    fun canScrollBackward(): Boolean = true
}
