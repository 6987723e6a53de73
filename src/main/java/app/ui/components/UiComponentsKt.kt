/*
 * Provides shared Compose building blocks: a full-width rectangular text button, a pair of brand
 * logos, a solid colored square used as a spacer, and a screen header with a back button and an
 * optional title. Sizes that callers pass in are plain Floats, each converted to dp inside the
 * composable. The header uses the shared headerContent lambda as its back-arrow icon.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.em
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles
import java.util.Locale

/**
 * Defined once at top level so ScreenHeader passes the same content lambda on every recomposition.
 */
val headerContent: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
}

/**
 * The height is in dp units; the default 56f gives a 56.dp button that stretches across the full
 * width of its Column.
 */
@Composable
fun TextButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, height: Float = 56f, textColor: Color = AppColors.black, backgroundColor: Color = AppColors.white) {
    Column(modifier = modifier
        .fillMaxWidth()
    ) {
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth().height(height.dp), shape = RectangleShape, colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = textColor),
        ) {
            Text(text = text)
        }
    }
}

@Composable
fun BrandLogos(modifier: Modifier = Modifier) {
    // Two 43dp logos with a 16dp gap give a row 102dp wide, vertically centered.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(id = R.drawable.icon_4f_logo_bg), contentDescription = null, modifier = Modifier.size(43.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Image(painter = painterResource(id = R.drawable.icon_pzn_logo_bg), contentDescription = null, modifier = Modifier.size(43.dp)
        )
    }
}

@Composable
fun ColoredSpacer(color: Color = AppColors.white, size: Float, horizontalPadding: Float = 0f, verticalPadding: Float = 0f) {
    // Padding comes before size and background, so only the size×size square is colored. For
    // example, size 8 with horizontalPadding 4 draws an 8dp square with 4dp clear on each side,
    // 16dp wide in total.
    Box(modifier = Modifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp).size(size.dp).background(color))
}

@Composable
fun ScreenHeader(onBackClick: () -> Unit, modifier: Modifier = Modifier, title: String? = null, textColor: Color = AppColors.white) {
    // The caller's modifier is applied first, before the header's own width and padding.
    Box(modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .padding(top = 16.dp)
    ) {
        // With no alignment set, the 40dp button sits at the Box's top-start, and the title is
        // layered over it.
        IconButton(onClick = onBackClick, modifier = Modifier.size(40.dp), colors = IconButtonDefaults.iconButtonColors(containerColor = AppColors.white.copy(alpha = 0.2f)), content = headerContent)
        // A null title draws only the back button. Otherwise the text is uppercased with
        // Locale.ROOT, so the casing does not vary by device locale. The 50dp side padding keeps
        // the centered text clear of the 40dp button, and the text stays on one line, ellipsized
        // when too long.
        title?.let { t ->
            Text(text = t.uppercase(Locale.ROOT), modifier = Modifier.fillMaxWidth().align(Alignment.Center).padding(horizontal = 50.dp), color = textColor,
                fontSize = 20.sp, fontFamily = AppTextStyles.boldPixelsFontFamily, fontWeight = FontWeight.Bold, letterSpacing = 0.09.sp, textAlign = TextAlign.Center,
                lineHeight = 1.em, overflow = TextOverflow.Ellipsis, maxLines = 1
            )
        }
    }
}
