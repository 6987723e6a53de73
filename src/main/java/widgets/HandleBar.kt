package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A bottom dialog's drag handle: a bar drawn by [modifier], placed at [alignment] across the width. */
@Composable
fun HandleBar(alignment: Alignment.Horizontal, modifier: Modifier) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = alignment) {
        Box(modifier)
    }
}
