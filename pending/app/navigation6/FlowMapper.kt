/*
 * Adapts upstream values before they reach a downstream collector, with the behaviour fixed by
 * whichever constructor built the instance. The two-argument constructor selects the easter egg
 * path and the one-argument constructor the blog path. Each value is cast without checking, so a
 * mismatched flow fails with a ClassCastException inside emit.
 */
package app.navigation6

import com.renneno.ecommerce.data.api.models.EasterEgg
import com.renneno.ecommerce.ui.modules.main.MainViewModel
import la0.FlowCollector
import app.util.ColorParser
import easteregg.EasterEggMessage
import app.blog.ui.BlogUiState

/**
 * Maps upstream values before passing them to the downstream collector:
 * mode 0 turns easter eggs into messages and skips incomplete ones, mode 1 passes on a blog state's selected tags.
 */
class FlowMapper : FlowCollector<Any?> {

    /**
     * Set only by the constructors; 0 means easter eggs and any other value means blog state.
     */
    private val mode: Int
    private val downstream: FlowCollector<Any?>

    constructor(downstream: FlowCollector<Any?>) {
        mode = 1
        this.downstream = downstream
    }

    constructor(downstream: FlowCollector<Any?>, viewModel: MainViewModel) {
        mode = 0
        this.downstream = downstream
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val egg = value as EasterEgg
                val toastMessage = egg.toastMessage
                // Each parse is tried only when the one before produced a colour. For example, a
                // null gradientColor1 leaves toastBgColor1 null, skips the other two parses, and
                // nothing is emitted.
                val toastBgColor1 = if (toastMessage != null) egg.gradientColor1?.let { it1 -> ColorParser.parse(it1) } else null
                val toastBgColor2 = if (toastBgColor1 != null) egg.gradientColor2?.let { it1 -> ColorParser.parse(it1) } else null
                val toastTextColor = if (toastBgColor2 != null) egg.toastTextColor?.let { it1 -> ColorParser.parse(it1) } else null
                val easterEggMessage = if (toastMessage != null && toastBgColor1 != null && toastBgColor2 != null && toastTextColor != null)
                    // The parsed colours are unwrapped through value, and landingPageId is passed
                    // on as it stands.
                    EasterEggMessage(toastMessage, toastBgColor1.value, toastBgColor2.value, toastTextColor.value, egg.landingPageId)
                else
                    null
                if (easterEggMessage != null) {
                    downstream.emit(easterEggMessage)
                }
            }
            else -> {
                // Every blog state is forwarded, including repeats of the same tags.
                downstream.emit((value as BlogUiState).selectedTags)
            }
        }
    }
}
