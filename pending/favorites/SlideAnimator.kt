/*
 * Builds a view translation animation whose axis and direction come from a mode fixed at
 * construction. It also provides, through its companion, a centred Compose placeholder for an
 * empty search result. The animator returns the ViewPropertyAnimator so callers can chain
 * duration, interpolator or listeners onto it. The composable does not use any animator instance:
 * it stacks an icon glyph, an upper-cased bold title and a description, separated by fixed
 * spacers.
 */
package favorites

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.Locale
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles
import units.textUnitOf

class SlideAnimator(private val mode: Int) {
    /**
     * The values are absolute translation targets, not offsets added to the current position. Mode
     * 0 moves vertically by distance, and mode 1 moves left by negating it. Every other mode,
     * negative ones included, moves right. For example, distance 120 in mode 1 sets translationX
     * to -120.
     */
    fun animateTranslation(view: View, distance: Int): ViewPropertyAnimator =
        when (mode) {
            0 -> view.animate().translationY(distance.toFloat())
            1 -> view.animate().translationX((-distance).toFloat())
            else -> view.animate().translationX(distance.toFloat())
        }

    companion object {
        @Composable
        fun EmptySearchContent() {
            // Children are centred horizontally, but vertical centring only shows if the caller
            // gives the column more height than its content needs.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Rendered at font size 24 above the title.
                Text(text = "\uD83D\uDD0D", fontSize = textUnitOf(24))
                Spacer(Modifier.height(24.dp))
                // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
                val upperCase = stringResource(R.string.fav_showroom_search_empty_title).uppercase(Locale.ROOT)
                Text(
                    text = upperCase,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.black,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.captionText.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.fav_showroom_search_empty_description),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.black,
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.bodyMedium,
                )
            }
        }
    }
}
