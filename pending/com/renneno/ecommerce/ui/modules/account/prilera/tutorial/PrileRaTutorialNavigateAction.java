/*
 * Each invocation builds a block from the navigation callback and the pager state and hands it
 * with the scope to a0.m.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.tutorial;

import ia0.a0;
import ia0.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import y4.c_2;

public final class PrileRaTutorialNavigateAction implements Function0 {
    public final z_2 scope;
    public final c_2 pagerState;
    public final Function1 onNavigate;

    /**
     * The constructor takes onNavigate before pagerState, which differs from the field order, so
     * callers must pass arguments in this signature's order.
     */
    public PrileRaTutorialNavigateAction(z_2 scope, Function1 onNavigate, c_2 pagerState) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        // The block receives onNavigate first and pagerState last, with null between them.
        PrileRaTutorialScreenKt$PrileRaTutorialScreenContent$2$2$1$1$1 block = new PrileRaTutorialScreenKt$PrileRaTutorialScreenContent$2$2$1$1$1(onNavigate, null, pagerState);
        a0.m(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
