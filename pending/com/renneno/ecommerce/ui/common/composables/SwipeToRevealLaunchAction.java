/*
 * Zero-argument callback that passes the held scope and a new SwipeToRevealBox step, built from
 * state, to a0.m each time it runs, then returns Unit.
 */
package com.renneno.ecommerce.ui.common.composables;

import ia0.a0;
import ia0.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.model.u_2;

public final class SwipeToRevealLaunchAction implements Function0 {

    public final z_2 scope;

    public final u_2 state;

    public SwipeToRevealLaunchAction(z_2 scope, u_2 state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // A fresh step object is created on every call, with null as its second argument.
        a0.m(this.scope, null, null, new SwipeToRevealBoxKt$SwipeToRevealBox$1$4$1$1$1(this.state, null), 3);
        return Unit.INSTANCE;
    }
}
