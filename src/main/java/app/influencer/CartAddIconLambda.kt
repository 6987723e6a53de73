@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.influencer

import androidx.compose.runtime.Composer
import app.compose.ComposeCompiled
import pl.com.renneno.ecommerce.R
import theme.AppColors

/**
 * Case 13 of the pending R8 holder `app.availability6.ComposeLambdaSwitch` (written from it, as [ComposableSingletons]
 * takes it): the add-to-cart icon in the primary colour. The kind is accepted as the caller passes it.
 */
class CartAddIconLambda(@Suppress("UNUSED_PARAMETER") kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            ComposeCompiled.Icon(ComposeCompiled.painterResource(R.drawable.ic_cart_add, composer), null, null, AppColors.primary, composer, 3128, 4)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
