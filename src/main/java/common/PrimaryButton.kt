package common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The full-width call-to-action button of the survey screens, in [color] with black text: [horizontalPadding] each side;
 * while [isLoading] it shows a spinner in place of its label and takes no clicks.
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    horizontalPadding: Dp,
    modifier: Modifier,
    enabled: Boolean,
    isLoading: Boolean,
    color: Color,
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(horizontal = horizontalPadding).height(56.dp),
        enabled = enabled && !isLoading,
        shape = RectangleShape,
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = Color.Black),
    ) {
        if (isLoading) CircularProgressIndicator(Modifier.size(24.dp), color = Color.Black) else content()
    }
}
