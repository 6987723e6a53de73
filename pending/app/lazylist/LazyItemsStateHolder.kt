package app.lazylist

import androidx.compose.foundation.lazy.layout.c_2
import androidx.compose.foundation.lazy.layout.e_2
import app.coroutines.CoroutineScope
import app.drawable2.DispatchFunction
import app.layers.LayerContext
import app.layout.PackedConstraints

/**
 * Holds the animations of one item of the animator [lazyLayoutState], one slot per placeable, together with the
 * values last taken from its measured item.
 */
class LazyItemsStateHolder(val lazyLayoutState: e_2) {
    /**
     * Starts as the shared EMPTY_ITEMS array and is replaced by copyOf whenever the placeable
     * count differs.
     */
    var items: Array<c_2?> = PagerAnimation.EMPTY_ITEMS

    /** Constraints taken from the measured item. */
    var constraints: PackedConstraints? = null

    /**
     * Holds the offset half chosen in updateFromProvider.
     */
    var contentType: Int = 0

    /** Value as of [WishListRepository.itemCount]. */
    var itemCount: Int = 0

    /** Value as of [WishListRepository.reuseKey]. */
    var reuseKey: Int = 1
    var targetIndex: Int = 0
    var targetOffset: Int = 0

    fun updateItems(
        provider: WishListRepository,
        scope: CoroutineScope,
        parentCompositionContext: LayerContext,
        targetIndex: Int,
        targetOffset: Int,
        contentType: Int,
    ) {
        // the new target values are taken only when no item has its g flag set
        var anyFlagged = false
        for (item in items) {
            if (item != null && item.g) {
                anyFlagged = true
                break
            }
        }
        // While any item has g set, the previous target index and offset are kept.
        if (!anyFlagged) {
            this.targetIndex = targetIndex
            this.targetOffset = targetOffset
        }
        // slots past the new placeable count get d() before the array is resized
        for (i in provider.placeableCount() until items.size) {
            items[i]?.d()
        }

        if (items.size != provider.placeableCount()) {
            // copyOf keeps existing slots up to the new size and pads with null. Example: size 3
            // to 5 keeps slots 0..2 and adds nulls at 3 and 4.
            items = items.copyOf(provider.placeableCount())
        }

        val newConstraints = provider.constraints()
        constraints = PackedConstraints(newConstraints)
        this.contentType = contentType
        itemCount = provider.itemCount()
        reuseKey = provider.reuseKey()
        for (i in 0 until provider.placeableCount()) {
            when (val key = provider.parentData(i)) {
                // animated parent data: reuse the slot or create it
                is AppComponent -> {
                    val current = items[i]
                    // An existing item is reused, so only its three specs change across measures;
                    // a new one is stored in the slot at once.
                    val item = if (current == null) {
                        c_2(
                            scope,
                            parentCompositionContext,
                            DispatchFunction(28, lazyLayoutState)
                        ).also {
                            items[i] = it
                        }
                    } else {
                        current
                    }
                    item.d = key.fadeInSpec
                    item.e = key.placementSpec
                    item.f = key.fadeOutSpec
                }
                else -> {
                    // any other parent data clears the slot
                    items[i]?.d()
                    // d() runs on the old item before the slot is emptied.
                    items[i] = null
                }
            }
        }
    }

    companion object {
        /**
         * Calls [LazyItemsStateHolder.updateItems] with the half of the first placeable's offset that
         * [WishListRepository.isVertical] selects.
         */
        @JvmStatic
        fun updateFromProvider(
            holder: LazyItemsStateHolder,
            provider: WishListRepository,
            scope: CoroutineScope,
            parentCompositionContext: LayerContext,
            targetIndex: Int,
            targetOffset: Int
        ) {
            // Example: a packed offset of 0x0000000A_00000014 gives 10 when vertical and 20
            // otherwise.
            val contentType = provider.offset(0)
            holder.updateItems(
                provider,
                scope,
                parentCompositionContext,
                targetIndex,
                targetOffset,
                if (provider.isVertical()) (contentType shr 32).toInt()
                else (contentType and 0xFFFFFFFF).toInt()
            )
        }
    }
}
