package helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState

/** A click callback kept across recompositions that always runs the latest [onClick]. */
@Composable
fun rememberClickHandler(onClick: () -> Unit): () -> Unit {
    val current = rememberUpdatedState(onClick)
    return { current.value() }
}
