package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** A row's content with its actions beside it (the actions stay shown, at the row's end). */
@Composable
fun SwipeActionsLayout(actions: @Composable RowScope.() -> Unit, content: @Composable RowScope.() -> Unit) =
    Row(verticalAlignment = Alignment.CenterVertically) {
        content()
        actions()
    }
