/*
 * Draws a single header row for a page container: an image, the container title, a colored label
 * box with the button text, and an optional arrow. The class keeps every input as a constructor
 * value and renders through its composable invoke operator, so a caller builds an instance and
 * then calls it like a function during composition. A missing title or button text falls back to a
 * fixed label, and both texts are upper-cased before display.
 */
package app.basketball.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.data.api.models.PageContainer
import image.RemoteImage
import pl.com.renneno.ecommerce.R
import theme.AppTextStyles
import u7.p_2

class ZoneHeader(
    private val pageContainer: PageContainer,
    private val titleColor: Color,
    private val backgroundColor: Color,
    private val accentColor: Color,
    private val showArrow: Boolean
) {

    @Composable
    operator fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // bez obrazka strefy pokazujemy domyślną grafikę
            RemoteImage(
                model = pageContainer.image?.url ?: R.drawable.image_basketball,
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .padding(start = 12.dp)
                    .size(40.dp)
                    .padding(2.dp)
            )

            Spacer(modifier = Modifier.width(8.dp))

            // weight with fill set to true gives the title all the width the other children leave,
            // which pushes the label box and arrow to the end of the row.
            Text(
                text = (pageContainer.title ?: "Strefa fana")
                    .uppercase(),
                modifier = Modifier
                    .weight(1f, true),
                color = titleColor,
                style = AppTextStyles.heading.copy(fontWeight = p_2.C0)
            )

            Spacer(modifier = Modifier.width(8.dp))

            // The background comes before the padding, so the colored box covers the 8dp on each
            // side of the text as well.
            Text(
                text = (pageContainer.buttonText ?: "Koszyk\u00f3wka")
                    .uppercase(),
                modifier = Modifier
                    .background(backgroundColor, RectangleShape)
                    .padding(horizontal = 8.dp),
                color = accentColor,
                style = AppTextStyles.heading.copy(fontWeight = p_2.C0)
            )

            Spacer(modifier = Modifier.width(8.dp))

            // With the arrow, the 40dp icon has 12dp padding, which leaves a 16dp glyph; without
            // it, the spacers after the label add up to 8 + 4 + 4 = 16dp.
            if (showArrow) {
                Icon(
                    painter = painterResource(
                        id = R.drawable.ic_arrow_right
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp).padding(12.dp),
                    tint = titleColor
                )
            } else {
                Spacer(modifier = Modifier.width(4.dp))
            }
            Spacer(modifier = Modifier.width(4.dp))
        }
    }
}
