package app.util

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The surface around a pick-up point's row (R8's `material.Container`: a modifier and the content). */
@Composable
fun DeliveryPointContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Surface(modifier, content = content)
}
