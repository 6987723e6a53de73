package app.ui.compose4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

// Label of an OutlinedButton.
internal fun buttonContentMedium(label: String, style: TextStyle): @Composable RowScope.() -> Unit =
    {
        Text(
            text = label,
            style = style,
        )
    }

// Label of a TextButton.
internal fun buttonContentSmall(label: String, style: TextStyle): @Composable RowScope.() -> Unit =
    {
        Text(
            text = label,
            style = style
        )
    }

// Label of a Button.
internal fun buttonContent(label: String, style: TextStyle): @Composable RowScope.() -> Unit =
    {
        Text(
            text = label,
            style = style,
        )
    }
