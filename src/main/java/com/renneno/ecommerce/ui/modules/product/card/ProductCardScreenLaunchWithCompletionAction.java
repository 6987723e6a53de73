/*
 * Follows the same launch-then-complete pattern as the plain launch action, but the completion
 * handler also receives onClick along with the sheet state and listener state. The block gets only
 * the sheet state; onClick is given only to the completion handler.
 */
package com.renneno.ecommerce.ui.modules.product.card;

import androidx.compose.material3.SheetState;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import app.ecommerce.ui.ComposeLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class ProductCardScreenLaunchWithCompletionAction implements Function0 {
    public final SheetState state;
    public final CoroutineScope scope;
    public final Function1 onClick;
    public final MutableState listener;

    public ProductCardScreenLaunchWithCompletionAction(SheetState state, CoroutineScope scope, Function1 onClick, MutableState listener) {
        this.state = state;
        this.scope = scope;
        this.onClick = onClick;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        SheetState state = this.state;
        ProductCardScreenKt$ProductCardScreenContent$4$2$1$1 block = new ProductCardScreenKt$ProductCardScreenContent$4$2$1$1(state, null);
        // The handler is attached after launch returns. If the job has already finished by then,
        // invokeOnCompletion still calls it right away.
        CoroutineBuilders.launch(scope, null, null, block, 3).invokeOnCompletion(new ComposeLambda(state, onClick, listener, 21));
        return Unit.INSTANCE;
    }
}
