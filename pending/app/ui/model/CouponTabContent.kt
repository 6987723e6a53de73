/*
 * Draws either a section title or a one-line tab label, chosen by variant. Variant 0 resolves
 * titleResId as a string resource and shows it through SectionTitle, adding the lazy item
 * placement animation only while active. Every other variant picks one of two fixed strings and
 * styles the label bold and primary-colored when active, inactive-colored otherwise.
 */
package app.ui.model

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.renneno.ecommerce.ui.common.composables.SectionTitle

import pl.com.renneno.ecommerce.R

import theme.AppColors
import theme.AppTextStyles

class CouponTabContent(
    private val titleResId: Int,
    private val variant: Int,
    private val active: Boolean,
) {

    @Composable
    fun Content(scope: Any) {
        when (variant) {
            0 -> {
                // The untyped scope must be a LazyItemScope for variant 0; any other object throws
                // ClassCastException here.
                val itemScope = scope as LazyItemScope
                val title = stringResource(titleResId)
                // animateItem is reachable only inside the item scope, hence the with block.
                SectionTitle(title, if (active) with(itemScope) { Modifier.animateItem() } else Modifier)
            }
            else -> {
                // In the tab variant titleResId holds the index of the tab.
                val title = stringResource(
                    if (titleResId == 0) R.string.coupon_details_how_it_works else R.string.stickers_prizes_tab_title
                )
                val style = if (active) {
                    AppTextStyles.TabLabel.copy(fontWeight = FontWeight.Bold)
                } else {
                    AppTextStyles.TabLabel
                }
                val color = if (active) AppColors.Primary else AppColors.Inactive
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 12.dp, bottom = 15.dp),
                    color = color,
                    maxLines = 1,
                    style = style,
                )
            }
        }
    }
}
