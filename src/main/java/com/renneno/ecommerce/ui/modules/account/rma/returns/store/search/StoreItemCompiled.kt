package com.renneno.ecommerce.ui.modules.account.rma.returns.store.search

import androidx.compose.runtime.Composer
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel

/** The store row as compiled code calls it, composer passed (declared nowhere; from `app/returns2/StoreItemContent`): the store screen's `StoreItem`. */
fun StoreItem(store: RennenoStoreUiModel, isSelected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    StoreItemBridge.storeItem(store, isSelected, onClick, composer, changed)
