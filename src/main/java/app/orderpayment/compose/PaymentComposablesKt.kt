/*
 * Provides Compose building blocks for the payment screens: a dark rounded card with empty content
 * used as the loader, a check-marked line of white text, a section whose white bordered card shows
 * DeliveryPointsComposable for an index above an optional title and a body, and an info block with
 * an icon, a bold title and a body. Each function lays out its parts in a Row or Column separated
 * by fixed dp spacers. Colors and text styles come from AppColors and AppTextStyles.
 */
package app.orderpayment.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.deliverypoints2.DeliveryPointsComposable
import formatting.toAnnotatedString
import theme.AppColors
import theme.AppTextStyles
import pl.com.renneno.ecommerce.R

/**
 * Shared empty content for the loader card, so the card draws only its shape and background.
 */
val contentLambda: @Composable ColumnScope.() -> Unit = {  }

@Composable
fun showLoader(modifier: Modifier) {
    // Since the content is empty, the card's size comes only from the caller's modifier.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF151515)),
        content = contentLambda
    )
}

@Composable
fun showCheckItem(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppColors.White
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The string is converted with toAnnotatedString before display, while the titles in the
        // other functions are shown as plain strings.
        Text(
            text = text.toAnnotatedString(),
            color = AppColors.White,
            style = AppTextStyles.labelLarge
        )
    }

    // This spacer sits outside the Row, so it goes into whatever layout calls showCheckItem; in a
    // Column, two items end up 24 dp apart: the 8 dp bottom padding, this 8 dp spacer and the next
    // row's 8 dp top padding.
    Spacer(modifier = Modifier.height(8.dp))
}

@Composable
fun showSection(
    index: Int,
    title: String,
    content: AnnotatedString,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // Modifiers apply in order: clip and border come before padding, so the border is drawn
        // around the padded area and the white card surface sits 16 dp in from it horizontally and
        // 8 dp vertically.
        Card(
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .border(1.dp, AppColors.Black, RoundedCornerShape(20.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.White)
        ) {
            DeliveryPointsComposable(index)
        }

        Spacer(modifier = Modifier.height(8.dp))

        Column(modifier = Modifier.fillMaxWidth()) {
            // An empty title skips both the text and its spacer, so the body comes right after the
            // 8 dp gap below the card.
            if (title.isNotEmpty()) {
                Text(
                    text = title,
                    color = AppColors.Black,
                    style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            Text(
                text = content,
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium
            )
        }
    }
}

@Composable
fun showInfoBlock(
    title: String,
    content: AnnotatedString,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // The info icon has no content description and no tint, so screen readers skip it and it
        // is drawn with Icon's default tint.
        Icon(
            painter = painterResource(R.drawable.ic_info_2),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        
        Spacer(modifier = Modifier.height(8.dp))
        
        Column {
            Text(
                text = title,
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
            
            Spacer(modifier = Modifier.height(8.dp))
            
            Text(
                text = content,
                color = AppColors.Black,
                style = AppTextStyles.bodyMedium
            )
            
            // The trailing 16 dp spacer is part of the block, so callers stacking blocks get that
            // gap without adding their own.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
