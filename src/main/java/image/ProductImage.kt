package image

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import images.RemoteImage

/** A product's picture from its address; a product without one keeps the empty space. */
@Composable
fun ProductImage(url: String?, contentDescription: String?, modifier: Modifier) {
    if (url != null) RemoteImage(url, contentDescription, modifier, ContentScale.Crop) else Box(modifier)
}
