/*
 * Builds one page element's content in one of two layouts, chosen by caseIndex. Case 0 is a
 * full-size cropped image with an optional subtitle chip and an uppercased title stacked in the
 * bottom-start corner, plus a round outlined arrow badge at bottom-end when showBack is true. Any
 * other case is a single line of body text whose color and weight switch on showBack. The class
 * implements Function3 so it can be passed where a content lambda with one argument is expected,
 * but invoke never reads p1 or p3. Because element, showBack and caseIndex are fixed at
 * construction, a different layout needs a new instance.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.drawablePainter
import app.common.spOf
import app.images.rememberUrlPainter
import app.ui.layout.Icon
import app.ui.layout.Text
import com.renneno.ecommerce.data.api.models.PageElement
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/**
 * caseIndex 0 selects the image banner; every other value, including negatives, falls through to
 * the text line.
 */
class ElementContentLambda2(val element: PageElement, val showBack: Boolean, val caseIndex: Int) : Function3<Any, Composer, Int, Unit> {

    @Composable
    override operator fun invoke(p1: Any, p2: Composer, p3: Int) {
        when (caseIndex) {
            0 -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    // Drawn first, so the inner Box that follows overlays the subtitle, title and
                    // arrow on top of the image.
                    Image(
                        painter = rememberUrlPainter(element.image?.url),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // This Box covers the same area as the image so its children can pin
                    // themselves to corners with align().
                    Box(modifier = Modifier.fillMaxSize()) {
                        Column(
                            modifier = Modifier.align(Alignment.BottomStart).padding(16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The chip appears only for a non-null, non-blank subtitle, so "  "
                            // shows nothing. The Column then shrinks, and the title stays anchored
                            // at the bottom.
                            element.subtitle?.let { subtitle ->
                                if (subtitle.isNotBlank()) {
                                    // The modifier order is clip, then background, then padding.
                                    // The white fill is therefore rounded and the 16/8 dp padding
                                    // sits inside it.
                                    Text(
                                        subtitle,
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(20))
                                            .background(AppColors.White, RectangleShape)
                                            .padding(horizontal = 16.dp, vertical = 8.dp),
                                        color = AppColors.Black,
                                        textAlign = TextAlign.Center,
                                        style = AppTextStyles.titleLarge.copy(
                                            fontWeight = FontWeight.SemiBold,
                                            letterSpacing = spOf(0)
                                        )
                                    )
                                }
                            }
                            // The title is uppercased for display, so "Sale" shows as "SALE". Its
                            // 8 dp top padding spaces it below the chip.
                            element.title?.let { title ->
                                if (title.isNotBlank()) {
                                    Text(
                                        title.uppercase(),
                                        modifier = Modifier.padding(top = 8.dp),
                                        color = AppColors.Black,
                                        style = AppTextStyles.displayLarge
                                    )
                                }
                            }
                        }
                        // In this layout showBack only adds or removes the arrow badge; the image,
                        // subtitle and title are unaffected.
                        if (showBack) {
                            // Round outlined arrow button in the bottom-end corner
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(end = 24.dp, bottom = 24.dp)
                                    .size(40.dp)
                                    .border(1.dp, AppColors.Black, CircleShape)
                                    .clip(CircleShape)
                                    .background(Color.Transparent, RectangleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                // The 24 dp icon is rotated 135 degrees inside the centered 40 dp
                                // circle, tinted black to match the 1 dp border.
                                Icon(
                                    drawablePainter(R.drawable.ic_arrow_back, 0),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp).rotate(135.0f),
                                    tint = AppColors.Black
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // A null title becomes an empty string rather than skipping the Text, so the 12 dp
                // vertical padding still takes up space.
                val text = element.title ?: ""
                // With showBack the text is white and bold; otherwise it uses Swatch15 at regular
                // weight. Both versions are cut to one line.
                Text(
                    text,
                    modifier = Modifier.padding(vertical = 12.dp),
                    color = if (showBack)
                        AppColors.White
                    else
                        AppColors.Swatch15,
                    maxLines = 1,
                    style = (if (showBack)
                        AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold)
                    else
                        AppTextStyles.bodyMedium)
                )
            }
        }
    }
}
