package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil3.compose.rememberAsyncImagePainter

/** A painter of the image at url, loaded by the app's image loader. */
@Composable
fun rememberNetworkImagePainter(url: String): Painter = rememberAsyncImagePainter(url)
