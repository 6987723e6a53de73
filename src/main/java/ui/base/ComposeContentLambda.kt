/*
 * A single composable body whose kind selects a level in a chain. Kind 0 provides the fragment's
 * analytics as screenTrackerLocal around kind 1. Kind 1 wraps kind 2 in AppScaffold.Scaffold, and
 * kind 2 renders the fragment's content.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ui.base

import kotlin.jvm.functions.Function2
import app.compose.ComposeCompiled
import androidx.compose.runtime.Composer
import theme.AppScaffold
import app.config4.screenTrackerLocal

class ComposeContentLambda(val fragment: ComposeBaseFragment, val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when(kind) {
            0 -> {
                // With changed = 2, the first argument is false and the bit-0 flag is 0, so
                // shouldExecute may return false and the group is skipped. With changed = 0, the
                // first argument is true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ComposeCompiled.CompositionLocalProvider(
                        screenTrackerLocal provides fragment.analytics,
                        ComposeCompiled.rememberLambda(1400035156, ComposeContentLambda(fragment, 1), composer),
                        composer,
                        56,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    AppScaffold.Scaffold(ComposeCompiled.rememberLambda(-1714519510, ComposeContentLambda(fragment, 2), composer), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    fragment.renderContent(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
