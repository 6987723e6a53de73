package app.util

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A string resource in a composable (declared nowhere; written from the filters dashboard's calls). */
object StringResources {
    @Composable
    fun get(@StringRes id: Int): String = stringResource(id)
}
