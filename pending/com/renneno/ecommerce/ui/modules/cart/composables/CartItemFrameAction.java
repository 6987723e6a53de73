/*
 * Holds a coroutine scope, a clipboard item and a frame callback. When invoked, it starts a
 * coroutine in that scope that runs a block built from the item and the callback. It returns Unit
 * at once without waiting for that coroutine.
 */
package com.renneno.ecommerce.ui.modules.cart.composables;

import app.cart6.Frame;

import clipboard.ClipboardHolder2;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartItemFrameAction implements Function0 {
    public final CoroutineScope scope;
    public final ClipboardHolder2 item;
    public final Frame onAction;

    public CartItemFrameAction(CoroutineScope scope, ClipboardHolder2 item, Frame onAction) {
        this.scope = scope;
        this.item = item;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // A new block is built on every call, so each invocation starts its own separate
        // coroutine.
        CartItemFrameKt$CartItemFrame$1$1$1$1$1 block = new CartItemFrameKt$CartItemFrame$1$1$1$1$1(item, onAction, null);
        // mask 3: default context and start
        CoroutineBuilders.launch(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
