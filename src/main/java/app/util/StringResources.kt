package app.util

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.ComposeCompiled
import androidx.compose.ui.res.stringResource

/** A string resource in a composable (declared nowhere; written from the filters dashboard's calls). */
object StringResources {
    @Composable
    fun get(@StringRes id: Int): String = stringResource(id)

    /** The same, as `app/compose3/ComposeLambdaDispatcher` calls it. */
    @Composable
    fun string(@StringRes id: Int): String = stringResource(id)

    /** The same for compiled Java callers, which pass the composer (`app/guestorder/ComposeLambdaDispatcher`). */
    @JvmStatic
    @JvmName("stringResource")
    fun stringResourceOf(@StringRes id: Int, composer: Composer): String = ComposeCompiled.stringResource(id, composer)
}
