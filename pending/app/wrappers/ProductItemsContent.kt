/*
 * Draws one product card in a lazy grid for a given index. It reads the holder at that index from
 * pagingItems and derives per-item settings: the easter-egg image, the first-item animation and a
 * padded full-width modifier. It passes these, with the shared callbacks, to ProductListingCard.
 * The changed bitmask in p4 decides whether the body runs or the group is skipped. The click
 * lambda is cached in the composer until the listener or the product changes.
 */
package app.wrappers

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingThumbnailMode
import com.renneno.ecommerce.ui.modules.product.listing.composables.ProductListingCard
import functions.ComposeFunction4
import layout.ModifierFactory
import layout.SizeModifiers
import lazygrid.LazyItemScope
import pagingcompose.LazyPagingItems
import parcel.ProductHolder
import runtime.Composer
import runtime.ComposerEmpty
import ui.Modifier
import ui.ModifierCompanion

class ProductItemsContent(
    private val pagingItems: LazyPagingItems<ProductHolder>,
    private val easterEgg: EasterEggUiModel?,
    private val isAnimationPlayed: Boolean,
    private val onProductClick: (Product) -> Unit,
    private val onProductAction: (Int, Int) -> Unit,
    private val onItemClick: (String) -> Unit,
    private val thumbnailMode: ProductListingThumbnailMode,
    private val onAnimationEnd: () -> Unit,
) : ComposeFunction4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        val index: Int = p2
        val composer: Composer = p3
        var changed = p4
        // Record whether the index changed unless the caller already did.
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.changed(index)) 32 else 16)
        }
        // With changed = 144, (changed and 0x91) is 144, so the second argument is false; when
        // shouldExecute declines, the else branch skips to the group end.
        if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
            // A null holder at this index throws, so pagingItems must not yield placeholders; a
            // holder without a product also throws.
            val item = pagingItems[index]
                ?: throw IllegalStateException("Placeholder are not supported")
            val product = item.product ?: throw IllegalArgumentException("Product in list is null")
            val isActive = item.isActive
            val easterEgg = this.easterEgg
            // Only the item at easterEgg.listPosition gets the image; for example, listPosition 5
            // shows it on index 5 alone.
            val easterEggImage =
                if (easterEgg != null && index == easterEgg.listPosition) easterEgg.imageUrl else null
            // Only index 0 animates, and only while isAnimationPlayed is false.
            val shouldPlayAnimation = index == 0 && !isAnimationPlayed
            val modifier: Modifier = ModifierFactory.padding(
                SizeModifiers.fillMaxWidth(ModifierCompanion.instance, 1.0f),
                0.0f,
                0.0f,
                0.0f,
                16.0f,
                7
            )
            val onProductClick = this.onProductClick
            // Kotlin's `or` on Booleans does not short-circuit, so both checks are always
            // evaluated.
            val invalid = composer.changedInstance(onProductClick) or composer.changedValue(product)
            // The click callback is remembered until the listener or the product changes.
            var onClick = composer.rememberedValue()
            if (invalid || onClick === ComposerEmpty.value) {
                onClick = ProductClickCallback(onProductClick, product, 0)
                composer.updateRememberedValue(onClick)
            }
            ProductListingCard(
                onClick as () -> Unit,
                onProductAction,
                onItemClick,
                product,
                isActive,
                thumbnailMode,
                shouldPlayAnimation,
                easterEggImage,
                onAnimationEnd,
                modifier,
                composer,
                805306368
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

}
