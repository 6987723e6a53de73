package com.renneno.ecommerce.ui.modules.product.card;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The product card sheet's hiding before a click (R8's coroutine class of another version's ProductCardScreenContent,
 * declared nowhere; written from ProductCardScreenLaunchWithCompletionAction): hides the sheet.
 */
final class ProductCardScreenKt$ProductCardScreenContent$4$2$1$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final SheetState state;

    ProductCardScreenKt$ProductCardScreenContent$4$2$1$1(SheetState state, Continuation<?> completion) {
        this.state = state;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return state.hide(continuation);
    }
}
