package com.renneno.ecommerce.ui.modules.account.rma.returns.store.search;

import androidx.compose.runtime.Composer;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.ReturnStoreViewsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Calls the store screen's compiled `StoreItem` with the composer (Kotlin code may not). */
final class StoreItemBridge {
    static void storeItem(RennenoStoreUiModel store, boolean isSelected, Function0<Unit> onClick, Composer composer, int changed) {
        ReturnStoreViewsKt.StoreItem(store, isSelected, onClick, composer, changed);
    }
}
