package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/** Whether a swipe-reveal row shows its actions. */
class SwipeRevealState {
    var isRevealed by mutableStateOf(false)
        private set

    suspend fun reveal() { isRevealed = true }

    suspend fun hide() { isRevealed = false }

    /** Shows the actions for a moment and hides them again (the wishlist's swipe hint; [offset] is the actions' width). */
    suspend fun showHint(offset: Float) { reveal(); kotlinx.coroutines.delay(700); hide() }
}

@Composable
fun rememberSwipeRevealState(): SwipeRevealState = remember { SwipeRevealState() }

/** A row that shows its [content], or its [actions] once revealed. */
@Composable
fun SwipeRevealBox(
    modifier: Modifier = Modifier,
    state: SwipeRevealState = rememberSwipeRevealState(),
    actions: @Composable RowScope.() -> Unit,
    content: @Composable () -> Unit,
) = Box(modifier = modifier.fillMaxWidth()) {
    if (state.isRevealed) Row(modifier = Modifier.fillMaxWidth()) { actions() } else content()
}
