/*
 * Renders one of three small survey UI fragments, chosen by the index given at construction, and
 * wires the same two callbacks to that fragment's two controls. The class exposes a composable
 * invoke operator, so an instance is called like a function from inside a composition. The index
 * and both actions stay fixed for the life of an instance, while the content is emitted again on
 * every recomposition.
 */
package app.ralveto

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renneno.ecommerce.ui.modules.account.prilera.info.ButtonRow
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/**
 * Holds a layout selector and two callbacks. In every branch primaryAction drives the first or
 * main control and secondaryAction drives the second or alternative one.
 */
class SurveyLambda(
    val index: Int,
    val primaryAction: () -> Unit,
    val secondaryAction: () -> Unit
) {
    // index 0: list item buttons, 1: image source bottom sheet, otherwise: swipe-to-reveal actions.
    @Composable
    operator fun invoke(scope: Any) {
        // Any index other than 0 or 1, including negative values, falls through to the swipe
        // actions branch. For example, both 2 and -1 produce the share and delete boxes.
        when (index) {
            0 -> {
                // Hands the layout entirely to ButtonRow and passes both callbacks straight
                // through without wrapping them.
                ButtonRow(
                    onPrimary = primaryAction,
                    onSecondary = secondaryAction,
                )
            }
            1 -> {
                // The bottom padding is 32dp while the other sides are 16dp. The column centres
                // the title and the description horizontally.
                Column(
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.survey_image_picker_add_photo),
                        color = AppColors.Black,
                        style = AppTextStyles.titleMedium.copy(fontWeight = FontWeight.Bold),
                    )
                    Text(
                        text = stringResource(R.string.survey_image_source_dialog_description),
                        color = AppColors.Black,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.bodyMedium,
                    )
                    // This spacer is the only gap between the description and the buttons, and the
                    // two buttons themselves are stacked with no gap between them.
                    Spacer(modifier = Modifier.height(8.dp))
                    // A filled black button for the camera source, given square corners by a 0dp
                    // rounded shape so it matches the outlined gallery button below it.
                    Button(
                        onClick = primaryAction,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(0.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.Black),
                    ) {
                        Text(stringResource(R.string.survey_image_source_camera))
                    }
                    // The gallery choice maps to secondaryAction. Both buttons fill the column
                    // width, so they line up one above the other.
                    OutlinedButton(
                        onClick = secondaryAction,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(0.dp),
                    ) {
                        Text(stringResource(R.string.survey_image_source_gallery))
                    }
                }
            }
            else -> {
                // Each action box stretches to the full height the caller allows and is tappable
                // over its whole area. Padding comes after clickable in the chain, so the 24dp
                // horizontal padding lies inside the touch target.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(AppColors.ActionBackground, RectangleShape)
                        .clickable(onClick = primaryAction)
                        .padding(horizontal = 24.dp),
                ) {
                    // The icon has no content description, so nothing but the image conveys what
                    // this box does.
                    Icon(
                        painter = painterResource(R.drawable.ic_share),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).align(Alignment.Center),
                        tint = AppColors.Black,
                    )
                }
                // Mirrors the first box, but it uses a literal colour instead of an AppColors
                // entry and triggers secondaryAction with a trash icon. Both boxes are emitted in
                // sequence, and the layout that calls invoke decides how they are arranged.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(Color(0xFFF3C8D2), RectangleShape)
                        .clickable(onClick = secondaryAction)
                        .padding(horizontal = 24.dp),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_icon_trash),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).align(Alignment.Center),
                        tint = AppColors.Black,
                    )
                }
            }
        }
    }
}
