package com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details;

import androidx.compose.material3.r_2;

import app.ui.callbacks.BoundActionFunction;

import ia0.a0;
import ia0.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AmbassadorDetailsAction implements Function0 {
    public final z_2 scope;
    public final r_2 state;
    public final AmbassadorDetailsViewModel viewModel;

    public AmbassadorDetailsAction(z_2 scope, r_2 state, AmbassadorDetailsViewModel viewModel) {
        this.scope = scope;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        r_2 state = this.state;
        a0.m(scope, null, null, new AmbassadorDetailsScreenKt$AmbassadorDetailsScreen$3$1$1$1(state, null), 3)
                .o0(new BoundActionFunction(19, state, viewModel));
        return Unit.INSTANCE;
    }
}
