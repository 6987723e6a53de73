/*
 * Each invocation builds a new block around the pager state and passes it with the scope to a0.m.
 * Repeated taps therefore create one independent block per tap.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.tutorial;

import ia0.a0;
import ia0.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import y4.c_2;

public final class PrileRaTutorialLaunchAction implements Function0 {
    public final z_2 scope;
    public final c_2 pagerState;

    public PrileRaTutorialLaunchAction(z_2 scope, c_2 pagerState) {
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        PrileRaTutorialScreenKt$PrileRaTutorialScreenContent$1$1$1 block = new PrileRaTutorialScreenKt$PrileRaTutorialScreenContent$1$1$1(pagerState, null);
        a0.m(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
