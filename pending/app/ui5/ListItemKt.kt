/*
 * Draws one clickable event card: a full-width image above a padded block with a gradient name
 * badge, an arrow icon, country, league, optional team scores and an optional options button.
 * Every text and icon color comes from the item, and taps on the card and on the options button go
 * to separate callbacks. A trailing helper formats an operating mode integer as text.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.event2.EventItemUiModel
import app.image.EventImage
import theme.AppTextStyles
import pl.com.renneno.ecommerce.R

@Composable
fun ItemRow(
    item: EventItemUiModel,
    hideOptions: Boolean,
    onClick: () -> Unit,
    onOptionsClick: () -> Unit,
    modifier: Modifier,
) {
    // Background and click handling sit on the outer Column, so a tap anywhere on the image or
    // text calls onClick, while taps on the options button are taken by that button.
    Column(
        modifier
            .fillMaxWidth()
            .background(item.horizontalBackgroundHex, RectangleShape)
            .clickable(onClick = onClick),
    ) {
        // The image fills the width at a fixed 360dp height; ContentScale.Fit keeps its aspect
        // ratio, so a wide image leaves empty bands inside that height.
        EventImage(
            item.image,
            null,
            Modifier
                .fillMaxWidth()
                .height(360.dp),
            ContentScale.Fit,
        )
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Padding comes after the background, so the gradient from backgroundColor to
                // cornerColor extends 8dp beside and 4dp above and below the text; CircleShape on
                // this wider-than-tall badge gives a pill.
                Text(
                    item.englishName,
                    modifier = Modifier
                        .background(
                            Brush.linearGradient(listOf(item.backgroundColor, item.cornerColor)),
                            CircleShape,
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = item.horizontalTextColor,
                    style = AppTextStyles.bodyLarge.copy(fontWeight = FontWeight.Bold),
                )
                // The weighted spacer takes the leftover width, pushing the arrow to the row's end
                // whatever the name's length.
                Spacer(Modifier.weight(1f))
                // Rotating by 315 degrees turns the icon 45 degrees counterclockwise, so a
                // rightward arrow points up and to the right.
                Icon(
                    painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(4.dp)
                        .size(16.dp)
                        .rotate(315f),
                    tint = item.horizontalTextColor,
                )
            }
            Spacer(Modifier.height(4.dp))
            Row {
                // The text column takes all the width left after the options button.
                Column(Modifier.weight(1f)) {
                    Text(
                        item.country,
                        color = item.horizontalTextColor,
                        style = AppTextStyles.bodySmall.copy(fontWeight = FontWeight.Bold),
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        item.league,
                        color = item.horizontalTextColor,
                        style = AppTextStyles.bodyLarge,
                    )
                    Spacer(Modifier.height(4.dp))
                    // Each score line appears only when its value is non-null, so an item without
                    // scores ends with the spacer below the league.
                    item.scoreTeam1?.let {
                        Text(
                            text = it,
                            color = item.horizontalTextColor,
                            style = AppTextStyles.bodyLarge,
                        )
                    }
                    item.scoreTeam2?.let {
                        Text(
                            text = it,
                            color = item.horizontalTextColor,
                            style = AppTextStyles.bodyLarge,
                        )
                    }
                }
                // With hideOptions true the button is left out and the text column takes the full
                // row width.
                if (!hideOptions) {
                    // Aligned to the bottom rather than the row's default top, the button sits
                    // level with the last text line.
                    IconButton(
                        onClick = onOptionsClick,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Bottom)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_menu),
                            tint = item.horizontalTextColor,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Mode 2 gives "OperatingMode(mode=2)".
 */
fun operatingModeToString(mode: Int): String = "OperatingMode(mode=$mode)"
