package ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/** Shows [content] over [anchor]: a ComposeView added to the anchor's parent, [offsetY] pixels below its top. */
fun showComposeOverlay(anchor: View, offsetY: Int, content: @Composable () -> Unit) {
    val overlay = ComposeView(anchor.context)
    overlay.translationY = offsetY.toFloat()
    overlay.setContent(content)
    (anchor.parent as ViewGroup).addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
}
