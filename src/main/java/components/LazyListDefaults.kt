package components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap

// Declared nowhere; written from the basketball main screen's calls.

/** A vertical lazy list with the default arrangement. */
@Composable
fun lazyListWithDefaults(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit,
) = LazyColumn(modifier = modifier, state = state, content = content)

/** The painter of a drawable icon, of any drawable kind (drawn once into a bitmap). */
@Composable
fun iconPainter(id: Int): Painter {
    val context = LocalContext.current
    return remember(id) { BitmapPainter(AppCompatResources.getDrawable(context, id)!!.toBitmap().asImageBitmap()) }
}
