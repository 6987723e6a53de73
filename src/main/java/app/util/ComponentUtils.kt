package app.util

import androidx.compose.runtime.Composable
import buttons.BackButton as AppBackButton

/** A back arrow under the name `app/guestorder/ComposeLambdaDispatcher` (kind 20) calls (declared nowhere): the build's `BackButton`. */
object ComponentUtils {
    @JvmStatic
    @Composable
    fun BackButton(onClick: () -> Unit) = AppBackButton(onClick, null)
}
