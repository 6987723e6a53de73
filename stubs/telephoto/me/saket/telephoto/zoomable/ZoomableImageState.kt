// Stand-in for telephoto's zoomable-image (not served here): only the members the app calls. Its
// ZoomableAsyncImage shows the image plainly; the zoom state (the served zoomable library's) is kept.
package me.saket.telephoto.zoomable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The image's zoom state. */
class ZoomableImageState(val zoomableState: ZoomableState)

@Composable
fun rememberZoomableImageState(zoomableState: ZoomableState): ZoomableImageState =
    remember(zoomableState) { ZoomableImageState(zoomableState) }
