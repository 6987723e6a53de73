package app.errors

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose4.ElevatedButton
import app.ui.compose4.OutlinedButton
import pl.com.renneno.ecommerce.R

/**
 * The wishlist error's buttons (NoAvailableWishListErrorScreenKt): branch 7 of app.injection.ContentComposable (which
 * waits in pending with the other parts' composables its other branches call): the confirm button runs onConfirm
 * and, 8 dp below, the outlined notify button runs onNotify.
 */
class WishListErrorButtons(val onConfirm: () -> Unit, val onNotify: () -> Unit) : (Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        Column {
            ElevatedButton(stringResource(R.string.no_available_wish_list_error_confirm).uppercase(), onConfirm, Modifier.fillMaxWidth(), true)
            Spacer(modifier = Modifier.height(8.dp))
            OutlinedButton(stringResource(R.string.no_available_wish_list_error_notify).uppercase(), onNotify, Modifier.fillMaxWidth())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
}
