@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ComposeCompiled
import pl.com.renneno.ecommerce.R
import theme.AppColors

/**
 * The error dialogs' icons: branches 11 and 17 of ComposeLambda (which waits in pending with the
 * other parts' composables its other branches call). caseIndex picks the body as there.
 */
class ErrorIconLambda(val caseIndex: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(R.drawable.ic_percent, composer), null, null, AppColors.textPrimary,
                        composer, 3128, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // 17, the generic error's face.
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val painter = ComposeCompiled.painterResource(R.drawable.ic_face_smile, composer)
                    val tint = AppColors.textPrimary
                    ComposeCompiled.Icon(
                        painter, null,
                        Modifier.padding(bottom = 8.dp).size(24.dp), tint,
                        composer, 3512, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
