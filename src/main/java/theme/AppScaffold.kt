package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.ComposeCompiled

/**
 * The app's theme around a screen's content. Source-form callers write `AppScaffold { ... }`; compiled callers, which
 * pass the composer themselves, call [Scaffold].
 */
object AppScaffold {
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        MaterialTheme(content = content)
    }

    @JvmStatic
    fun Scaffold(content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        ComposeCompiled.MaterialTheme(content, composer, changed)
    }
}
