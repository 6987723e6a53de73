/*
 * Shows a primary and a secondary label inside a flow row, leaving out either one when it is null
 * or blank. When both are shown, a vertically centred pipe with 8 dp gaps on each side separates
 * them. Index 0 draws the labels in Swatch15 with labelLarge, and any other index draws them in
 * black with bodyMedium. The pipe keeps labelLarge in both cases.
 */
package app.compose.wardrobe

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import theme.AppColors
import theme.AppTextStyles

@Composable
fun FlowRowScope.Content(primary: String?, secondary: String?, index:Int) {

    when(index){
        0 ->  {
            if (!primary.isNullOrBlank()) {
                Text(
                    text = primary,
                    color = AppColors.Swatch15,
                    style = AppTextStyles.labelLarge,
                )
                // The separator sits inside the primary branch, so it appears only when both texts
                // are shown; a single label gets no pipe or spacers.
                if (!secondary.isNullOrBlank()) {
                    Spacer(modifier = Modifier.width(8.dp))
                    // This align comes from FlowRowScope and centres the pipe vertically in its
                    // row line.
                    Text(
                        text = "|",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = AppColors.Black,
                        style = AppTextStyles.labelLarge
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
            // This check does not depend on primary, so a blank primary still shows the secondary
            // text, just without the separator.
            if (!secondary.isNullOrBlank()) {
                Text(
                    text = secondary,
                    color = AppColors.Swatch15,
                    style = AppTextStyles.labelLarge
                )
            }
        }

        else -> {
            // Same structure as the index 0 branch; only the label colour and style differ.
            if (!primary.isNullOrBlank()) {
                Text(
                    text = primary,
                    color = AppColors.Black,
                    style = AppTextStyles.bodyMedium
                )
                if (!secondary.isNullOrBlank()) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "|",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = AppColors.Black,
                        style = AppTextStyles.labelLarge
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
            if (!secondary.isNullOrBlank()) {
                Text(
                    text = secondary,
                    color = AppColors.Black,
                    style = AppTextStyles.bodyMedium
                )
            }
        }
    }

}
