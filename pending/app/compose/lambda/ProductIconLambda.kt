/*
 * Draws one small icon or section chosen by kind, with flag selecting the variant. The variants
 * are a filled or outlined favourite heart, a trash icon whose tint depends on flag, a chevron
 * with see-more or see-less text, a filled or outlined star, and a cancel-status section.
 * Composable kinds take the composer and the changed bitmask from the two arguments and skip to
 * the group end when shouldExecute declines. Kind 4 is instead a predicate that answers flag.
 */
package app.compose.lambda

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AppColors
import com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType
import app.util.CancelOrderScreens
import app.util.IconResources
import app.util.StringResources
import pl.com.renneno.ecommerce.R

/**
 * Kind selects the body and flag selects the variant within it; the marker byte is not stored.
 */
class ProductIconLambda(val flag: Boolean, val kind: Int, marker: Byte) : (Any?, Any?) -> Any? {

    /**
     * This constructor always builds the kind 3 instance, which draws the cancel-status section.
     */
    constructor(flag: Boolean, ignored: Int) : this(flag, 3, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? = run {
        // Both heart drawable ids are read on every call, although only kinds 0 and 2 use them.
        val favChecked = R.drawable.ic_favorite_checked
        val favUnchecked = R.drawable.ic_favorite_unchecked
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is false only when the low two bits equal 2. For example,
                // changed 2 gives false, while 0 or 3 gives true. Bit 0 is passed on separately.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Icon(
                        IconResources.painter(if (flag) favChecked else favUnchecked, 0, composer), null, null,
                        AppColors.Black, composer, 3128, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The trash icon is fixed at 24 dp and tinted Black when flag is true, Swatch4
                    // otherwise.
                    Icon(
                        IconResources.painter(R.drawable.ic_icon_trash, 0, composer), null, Modifier.size(24.dp),
                        if (flag) AppColors.Black else AppColors.Swatch4, composer, 440, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // This is the same heart choice as kind 0, but sized to 24 dp by the modifier.
                    Icon(
                        IconResources.painter(if (flag) favChecked else favUnchecked, 0, composer), null,
                        Modifier.size(24.dp), AppColors.Black, composer, 3512, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            3 -> {
                val composer = p1 as Composer
                p2 as Int
                // After the cast, the incoming changed value is dropped, and the section receives
                // updateChangedFlags(1) and flag.
                CancelOrderScreens.CancelStatusSection(updateChangedFlags(1), composer, flag)
                Unit
            }

            4 -> {
                p1 as CookieAgreementType
                p2 as Boolean
                // Returns flag whatever agreement type and boolean are passed.
                flag
            }

            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // When flag is true, the chevron is rotated 180 degrees and labelled see less;
                    // otherwise it is unrotated and labelled see more.
                    Icon(
                        IconResources.painter(R.drawable.ic_chevron_down_2, 0, composer),
                        StringResources.string(
                            if (flag) R.string.cookies_settings_see_less else R.string.cookies_settings_see_more,
                            composer
                        ),
                        Modifier.size(12.dp).rotate(if (flag) 180f else 0f), Color(0UL), composer, 8, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A filled star is drawn when flag is true and an outlined star otherwise,
                    // always at 24 dp.
                    Image(
                        IconResources.painter(
                            if (flag) R.drawable.ic_product_star else R.drawable.ic_product_star_outlined, 0, composer
                        ),
                        null, Modifier.size(24.dp), null, null, 0f, null, composer, 440, 120
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
