/*
 * Draws a top bar as a row of fixed 56dp height. It holds an optional back arrow, a title that
 * takes all remaining width and a trailing slot filled by the caller. The row casts a shadow of
 * the given elevation. ScreenAppBarIcon is a trailing icon that takes no space while hidden.
 */
package com.renneno.ecommerce.ui.modules.account.help

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles

/** Icons of the screens' app bars. */
object AppIcons {
    val hamburgerMenu = R.drawable.ic_hamburger_menu
}

/** A screen's top bar: back arrow (when hasBackIcon), title, trailing icon. */
@Composable
fun ScreenAppBar(
    title: String,
    hasBackIcon: Boolean,
    onBackIconClick: () -> Unit,
    trailingIcon: @Composable () -> Unit,
    backgroundColor: Color,
    elevation: Dp,
    title_textColor: Color,
) {
    // The shadow is applied before the background so it sits behind the filled bar. Padding comes
    // last, so it insets only the content, not the background.
    Row(
        modifier = Modifier.shadow(elevation).background(backgroundColor).fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (hasBackIcon) {
            // A null content description means screen readers do not announce the arrow. The arrow
            // is tinted with the title colour.
            Icon(painterResource(R.drawable.ic_app_bar_back), null, Modifier.size(24.dp).clickable(onClick = onBackIconClick), title_textColor)
        }
        // weight(1f) makes the title take the space left over, which pushes the trailing slot to
        // the far end.
        Text(title, Modifier.weight(1f).padding(horizontal = 16.dp), title_textColor, style = AppTextStyles.label16)
        trailingIcon()
    }
}

@Composable
fun ScreenAppBarIcon(icon: Int, isVisible: Boolean, onClick: () -> Unit) {
    // While hidden nothing is composed, so no space or click target is left behind; icon is a
    // drawable resource id.
    if (isVisible) Icon(painterResource(icon), null, Modifier.size(24.dp).clickable(onClick = onClick))
}
