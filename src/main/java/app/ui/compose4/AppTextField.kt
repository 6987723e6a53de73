package app.ui.compose4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.AppTopBar

/**
 * The screens' title bar under its R8 name (declared nowhere; written from its calls): the arrow's click and the title,
 * drawn as the build's [AppTopBar]. The calls here give only those two; the other places (a modifier, a number, a flag,
 * two values, a trailing content), which the calls leave at their defaults, are kept where the calls give them.
 */
@Composable
fun AppTextField(
    onNavigationClick: () -> Unit,
    title: String?,
    modifier: Modifier? = null,
    kind: Int = 0,
    flag: Boolean = false,
    extra: Any? = null,
    colors: Any? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
) = AppTopBar(onNavigationClick = onNavigationClick, title = title.orEmpty())
