package ui.base

import kotlin.jvm.functions.Function2
import r5.i_2
import r5.n_2
import theme.AppScaffold
import tracking.screenTrackerLocal
import z5.f_2

/**
 * Dispatches on kind to build nested composable content: 0 provides the screen tracker and wraps
 * kind 1, 1 wraps kind 2 in AppScaffold, any other kind renders the fragment content.
 */
class ComposeContentLambda(val fragment: ComposeBaseFragment, val kind: Int) : Function2<n_2, Int, Unit> {
    override fun invoke(composer: n_2, changed: Int) {
        when(kind) {
            0 -> {
                // Skips the body when the composer says nothing changed and it can be skipped,
                // otherwise it recomposes.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    i_2.a(
                        screenTrackerLocal.a(fragment.analytics),
                        f_2.c(1400035156, ComposeContentLambda(fragment, 1), composer),
                        composer,
                        56,
                    )
                } else {
                    composer.R()
                }
            }
            1 -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    AppScaffold.render(f_2.c(-1714519510, ComposeContentLambda(fragment, 2), composer), composer, 6)
                } else {
                    composer.R()
                }
            }
            else -> {
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    fragment.renderContent(0, composer)
                } else {
                    composer.R()
                }
            }
        }
    }
}
