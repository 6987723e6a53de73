package app.ui.support

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The blocks of the delivery points' three composable lambdas, which capture nothing: kind 23 a list item
 * (`LazyItemScope` content), 24 a tab row's divider (`() -> Unit`; the app's tab rows pass an empty one), 25 a
 * button's content (`RowScope`; with no label captured, its busy spinner). The second argument is 0 in every call.
 */
class ComposableLambdas(private val kind: Int, private val unused: Int) :
    Function2<Composer, Int, Unit>, Function3<Any?, Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = invoke(null, composer, changed)

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as Function4<Any?, Int, Composer, Int, Unit>)(scope, kind, composer, changed)
    }
}

private val content: @Composable (Any?, Int) -> Unit = { _, kind -> Content(kind) }

@Composable
private fun Content(kind: Int) {
    when (kind) {
        // A list item of the 16 dp the lists' rows pad with.
        23 -> Spacer(Modifier.height(16.dp))
        24 -> {}
        else -> CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
    }
}
