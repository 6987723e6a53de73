/*
 * Renders one row of a lazy store list from four untyped arguments: the item scope, the index, the
 * composer and the change flags. Both kind branches run the same steps: note whether the scope and
 * index changed, then either draw StoreItem for stores[index] inside a replace group or skip to
 * the end of the group. The click handler is a StoreClickAction kept in the composer's remembered
 * slot and rebuilt only when onStoreClick or the store changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.returns2

import androidx.compose.runtime.Composer
import app.account.brilemex.StoreClickAction
import androidx.compose.foundation.lazy.LazyItemScope as LazyItemProvider
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.search.StoreItem

/**
 * Item content of the store list: renders the store at the given index and marks it as selected
 * when its [RennenoStoreUiModel.wmsId] matches the one of [selectedStore].
 *
 * @param kind `0` or any other value; selects the group key and the [StoreClickAction] variant.
 */
class StoreItemContent(
    val stores: List<RennenoStoreUiModel>,
    val selectedStore: RennenoStoreUiModel?,
    val onStoreClick: (RennenoStoreUiModel) -> Unit,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Each cast throws ClassCastException if the caller passes another type, and p2 and p4 may be
     * any Number.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        @Suppress("UNCHECKED_CAST")
        val items = p1 as LazyItemProvider
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        var changed = (p4 as Number).toInt()

        // The branches differ only in the replace-group key and the third argument given to
        // StoreClickAction.
        when (kind) {
            0 -> {
                // When the caller left the scope bits (mask 6) empty, the code records 4 if the
                // composer sees a new scope and 2 if not. The index gets the same treatment in the
                // mask-48 bits, with 32 or 16.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(items)) 4 else 2
                }
                if (changed and 48 == 0) {
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                // The item is drawn unless changed masked by 147 equals 146. Example: p4 = 128
                // with scope and index unchanged gives 128|2|16 = 146, so the item may be skipped.
                // A changed index gives 162, which masks to 130, so the item is drawn.
                if (composer.shouldExecute(changed and 147 != 146, changed and 1)) {
                    // The index must lie inside stores, or this throws IndexOutOfBoundsException.
                    val store = stores[index]
                    composer.startReplaceGroup(1152822823)
                    // When selectedStore is null, this compares the store's wmsId against null.
                    val isSelected = store.wmsId == selectedStore?.wmsId
                    val onClick =
                        composer.changed(onStoreClick) or composer.changed(store)
                    var value = composer.rememberedValue()
                    if (onClick || value == Composer.Empty) {
                        value = StoreClickAction(onStoreClick, store, 2)
                        composer.updateRememberedValue(value)
                    }
                    StoreItem(
                        store = store,
                        isSelected = isSelected,
                        onClick = value as () -> Unit,
                        composer = composer,
                        changed = 0,
                    )
                    composer.endReplaceGroup()
                } else {
                    // Skipping keeps the row's earlier output.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(items)) 4 else 2
                }
                if (changed and 48 == 0) {
                    changed = changed or if (composer.changed(index)) 32 else 16
                }
                if (composer.shouldExecute(changed and 147 != 146, changed and 1)) {
                    val store = stores[index]
                    composer.startReplaceGroup(-1850137444)
                    val isSelected = store.wmsId == selectedStore?.wmsId
                    val onClick =
                        composer.changed(onStoreClick) or composer.changed(store)
                    var value = composer.rememberedValue()
                    if (onClick || value == Composer.Empty) {
                        value = StoreClickAction(onStoreClick, store, 3)
                        composer.updateRememberedValue(value)
                    }
                    StoreItem(
                        store = store,
                        isSelected = isSelected,
                        onClick = value as () -> Unit,
                        composer = composer,
                        changed = 0,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
