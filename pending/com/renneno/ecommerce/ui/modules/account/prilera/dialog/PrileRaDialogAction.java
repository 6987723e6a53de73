/*
 * Each invocation wraps the clipboard in a new block and passes it with the scope to a0.m. No
 * state is kept between calls besides the two captured references.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.dialog;

import i7.l0_2;

import ia0.a0;
import ia0.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrileRaDialogAction implements Function0 {
    public final z_2 scope;
    public final l0_2 clipboard;

    public PrileRaDialogAction(z_2 scope, l0_2 clipboard) {
        this.scope = scope;
        this.clipboard = clipboard;
    }

    @Override
    public final Object invoke() {
        PrileRaDialogKt$DialogAfterGame$1$3$1$1 block = new PrileRaDialogKt$DialogAfterGame$1$3$1$1(clipboard, null);
        a0.m(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
