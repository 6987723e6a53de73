/*
 * Collapses or expands an FAQ entry on each invocation by flipping the boolean held in
 * expandedState. Only when the entry becomes expanded does it build a block around the requester
 * and hand it to a0.m together with the scope.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.info;

import androidx.compose.foundation.relocation.a_2;

import ia0.a0;
import ia0.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import r5.p0_2;

public final class FaqItemToggle implements Function0 {
    public final z_2 scope;
    public final p0_2 expandedState;
    public final a_2 requester;

    public FaqItemToggle(z_2 scope, p0_2 expandedState, a_2 requester) {
        this.scope = scope;
        this.expandedState = expandedState;
        this.requester = requester;
    }

    @Override
    public final Object invoke() {
        p0_2 $expandedState = expandedState;
        $expandedState.setValue(!((Boolean) $expandedState.getValue()));
        // The value is read again after the write, so this checks the new state. A false-to-true
        // flip starts the block; a true-to-false flip only collapses.
        if (((Boolean) $expandedState.getValue()).booleanValue()) {
            LoyaltyInfoScreenKt$FaqItem$1$1$1$1 block = new LoyaltyInfoScreenKt$FaqItem$1$1$1$1(requester, null);
            a0.m(scope, null, null, block, 3);
        }
        return Unit.INSTANCE;
    }
}
