@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposeCompiled
import app.ui.pagecontainer.ProductCarouselItem

/**
 * A products carousel's compose content in the compiled form (an R8 merge that no file declared; written from
 * TaxonomyProductViewHolder's call, kind 2, as the pending ComposeContentLambda4 builds that kind): a box with no
 * content of its own, a clickable area that runs the item's retry ([ActionLambda] kind 1).
 */
class ItemContentLambda(val kind: Int, val receiver: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val item = receiver as ProductCarouselItem
            val itemChanged = composer.changedInstance(item)
            var onClick = composer.rememberedValue()
            // Built once and kept until the item changes
            if (itemChanged || onClick === Composer.Empty) {
                onClick = ActionLambda(item, 1)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            ComposeCompiled.Box(Modifier.fillMaxSize().clickable(onClick = onClick as () -> Unit), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
