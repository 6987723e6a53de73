package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.Flow

/** Shows [content] and collects [eventProvider] while it is shown: each event (a request to show it) shows it anew. */
@Composable
fun <T> collectNavigationEvents(eventProvider: Flow<T>, content: @Composable () -> Unit) {
    var requests by remember { mutableIntStateOf(0) }
    LaunchedEffect(eventProvider) { eventProvider.collect { requests++ } }
    key(requests) { content() }
}
