package app.ui.compose4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.layout.AppButtonColors
import app.ui.layout.AppButtonDefaults
import components.AppTopBar
import theme.AppColors

/**
 * The screens' title bar (declared nowhere; written from its calls): the arrow's click and the title,
 * drawn as the build's [AppTopBar]. The calls here give only those two; the other places (a modifier, a number, a flag,
 * two values, a trailing content), which the calls leave at their defaults, are kept where the calls give them.
 */
@Composable
fun AppTitleBar(
    onNavigationClick: () -> Unit,
    title: String?,
    modifier: Modifier? = null,
    kind: Int = 0,
    flag: Boolean = false,
    extra: Any? = null,
    colors: Any? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
) = AppTopBar(onNavigationClick = onNavigationClick, title = title.orEmpty())

/**
 * A full-width button with its text (declared nowhere; written from `app/guestorder/ComposeLambdaDispatcher`'s
 * calls, which give the click, the text and at most the colours): the given colours, else the app's black one.
 */
@Composable
fun AppButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier? = null,
    kind: Int = 0,
    flag: Boolean = false,
    extra: Any? = null,
    colors: AppButtonColors? = null,
    style: Any? = null,
) = Button(
    onClick = onClick,
    modifier = (modifier ?: Modifier).fillMaxWidth().heightIn(min = AppButtonDefaults.minHeight.dp),
    shape = RectangleShape,
    colors = colors?.colors ?: ButtonDefaults.buttonColors(containerColor = AppColors.black, contentColor = AppColors.white),
) { Text(text.uppercase()) }
