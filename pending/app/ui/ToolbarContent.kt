/*
 * Draws one of two toolbar-area layouts chosen by kind. Kind 0 draws a slide image inside a
 * BoxWithConstraintsScope and shifts it sideways as the pager scrolls. Every other kind draws a
 * share icon and a cart icon with a count badge. The two Any fields carry either a slide and a
 * PagerState, or the share and cart click callbacks.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.drawablePainter
import app.functions.ComposeFunction3
import app.images.ImageItem
import theme.AppColors
import app.theme.AppTypography
import pl.com.renneno.ecommerce.R

/**
 * cartCount has two roles: with kind 0 it is the page index of this slide, and otherwise it is the
 * item count shown on the cart badge.
 */
class ToolbarContent(
    val primary: Any,
    val secondary: Any,
    val cartCount: Int,
    val kind: Int,
) : ComposeFunction3 {
    @Composable
    override fun invoke(
        box: Any,
    ) {
        if (kind == 0) {
            val slide = primary as SlideUiModel
            val pagerState = secondary as PagerState
            val page = cartCount
            // Kind 0 requires the box to be a BoxWithConstraintsScope, because the image width is
            // derived from its maxWidth.
            with(box as BoxWithConstraintsScope) {
                // The image is twice the container width and pinned to the top start. Example:
                // with page 2, currentPage 3 and an offset fraction of 0.25, the factor is 1.25,
                // and half of the doubled width equals maxWidth, so the image shifts by 1.25 times
                // maxWidth.
                ImageItem(
                    slide.imageUrl,
                    null,
                    Modifier
                        .requiredWidth(maxWidth * 2)
                        .fillMaxHeight()
                        .align(Alignment.TopStart)
                        .graphicsLayer {
                            // Parallax shift of the double-width image while the pager scrolls
                            translationX = (pagerState.currentPage - page + pagerState.currentPageOffsetFraction) *
                                size.width / 2
                        },
                    ContentScale.Crop,
                )
            }
        } else {
            // Any kind other than 0 expects two no-argument callbacks, in share then cart order.
            val onShareClick = primary as () -> Unit
            val onCartClick = secondary as () -> Unit

            Spacer(Modifier.width(12.dp))
            // Passing a null interaction source leaves the clickable to create one itself; the
            // unbounded ripple spreads beyond the 24dp icon.
            Icon(
                drawablePainter(R.drawable.ic_share),
                null,
                Modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = null,
                        indication = ripple(bounded = false),
                        role = Role.Button,
                        onClick = onShareClick,
                    ),
                tint = AppColors.iconTint,
            )
            Spacer(Modifier.width(8.dp))
            // The 32dp box gives the cart a larger touch area than its 24dp icon and is the anchor
            // for the badge placed at its top end.
            Box(
                Modifier
                    .size(32.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false, radius = 24.dp),
                        role = Role.Button,
                        onClick = onCartClick,
                    ),
            ) {
                Icon(
                    drawablePainter(R.drawable.ic_menu_cart),
                    null,
                    Modifier.size(24.dp),
                    tint = AppColors.iconTint,
                )
                // A zero or negative count shows no badge.
                if (cartCount > 0) {
                    // The badge is nudged 4dp inward and widens from 12dp to 16dp only when the
                    // count needs the three-character label.
                    Box(
                        Modifier
                            .align(Alignment.TopEnd)
                            .offset((-4).dp, (-4).dp)
                            .size(width = if (cartCount > 99) 16.dp else 12.dp, height = 12.dp)
                            .background(AppColors.badgeBackground, CircleShape),
                    ) {
                        // For example, a count of 7 shows "7", while 100 or more shows "99+".
                        Text(
                            text = if (cartCount > 99) "99+" else cartCount.toString(),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = AppTypography.badge.copy(fontWeight = FontWeight.Bold),
                        )
                    }
                }
            }
            Spacer(Modifier.width(12.dp))
        }
    }
}
