@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package availability

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ComposeCompiled
import pl.com.renneno.ecommerce.R
import theme.AppColors
import kotlin.Unit

/**
 * The wishlist error's icon (NoAvailableWishListErrorScreenKt): branch 1 of app.availability6.ComposeLambdaSwitch
 * (which waits in pending with the maps and other parts' code its other branches call), a frowning face with 8 dp
 * below it. The kind is accepted as the caller passes it.
 */
class LambdaContent(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            ComposeCompiled.Icon(
                ComposeCompiled.painterResource(R.drawable.ic_face_frown, composer), null,
                Modifier.padding(bottom = 8.dp), AppColors.secondary, composer, 3512, 0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
