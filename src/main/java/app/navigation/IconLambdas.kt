package app.navigation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import pl.com.renneno.ecommerce.R

/** An icon button's content (declared nowhere; written from `app/guestorder/ComposeLambdaDispatcher`'s kind 17): the back arrow. */
object IconLambdas {
    @JvmField
    val iconContent: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_arrow_back), null) }
}
