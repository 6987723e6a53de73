// Stand-in for telephoto's zoomable-image-coil3 (not served here): the image loaded by coil3 and shown plainly.
package me.saket.telephoto.zoomable.coil3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil3.compose.AsyncImage
import me.saket.telephoto.zoomable.ZoomableImageState

@Composable
fun ZoomableAsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    state: ZoomableImageState,
    alignment: Alignment = Alignment.Center,
) {
    AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, alignment = alignment)
}
