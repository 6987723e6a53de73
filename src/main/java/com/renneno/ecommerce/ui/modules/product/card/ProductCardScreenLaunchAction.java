/*
 * Launches a coroutine in the held scope that runs a block over the sheet state. It also registers
 * a completion handler built from the sheet state and the held listener state.
 */
package com.renneno.ecommerce.ui.modules.product.card;

import androidx.compose.material3.SheetState;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.store.MultiCaseLambda;

import androidx.compose.runtime.MutableState;

public final class ProductCardScreenLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final SheetState state;
    public final MutableState listener;

    public ProductCardScreenLaunchAction(CoroutineScope scope, SheetState state, MutableState listener) {
        this.scope = scope;
        this.state = state;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        SheetState state = this.state;
        ProductCardScreenKt$ProductCardScreenContent$4$1$1$1 block = new ProductCardScreenKt$ProductCardScreenContent$4$1$1$1(state, null);
        // invokeOnCompletion calls the handler however the job ends, including cancellation. This
        // ties the listener update to the job's end, not to this call returning.
        CoroutineBuilders.launch(scope, null, null, block, 3).invokeOnCompletion(new MultiCaseLambda(16, state, listener));
        return Unit.INSTANCE;
    }
}
