package app.maps.compose

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** material3's indeterminate CircularProgressIndicator under a Java name, for [ComposableLambdaCalls.ProgressViews]. */
@JvmName("CircularProgress")
@Composable
fun CompiledCircularProgress(modifier: Modifier = Modifier) = CircularProgressIndicator(modifier)
