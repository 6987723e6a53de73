package components

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Written from the stores map's search bar and store sheet.

/** The system back goes to [onBack] while this is in the composition. */
@Composable
fun AppBackHandler(onBack: () -> Unit) = BackHandler(onBack = onBack)

/** [onClick], run at most once within half a second, so repeated taps start it once. */
@Composable
fun rememberDebouncedClick(onClick: () -> Unit): () -> Unit {
    val last = remember { longArrayOf(0L) }
    return {
        val now = System.currentTimeMillis()
        if (now - last[0] >= 500) {
            last[0] = now
            onClick()
        }
    }
}
