package app.ui.layout

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * An icon with its label as the content description (declared nowhere; written from `app/compose3/ComposeLambdaDispatcher`'s
 * calls, whose bodies are Material's icon under these parameter names).
 */
@Composable
fun ErrorBoxContent(icon: Painter, label: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    Icon(painter = icon, contentDescription = label, modifier = modifier, tint = tint)
