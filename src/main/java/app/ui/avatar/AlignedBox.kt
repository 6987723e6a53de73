package app.ui.avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** An empty box placed across its column by the given alignment (a sheet's drag handle). */
@Composable
fun ColumnScope.AlignedBox(alignment: Alignment.Horizontal, modifier: Modifier = Modifier) {
    Box(modifier.align(alignment))
}
