package com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The activation sheet's hiding (R8's coroutine class of another version's AmbassadorDetailsScreen, declared nowhere;
 * written from AmbassadorDetailsAction): hides the sheet, as this screen's Cancel does.
 */
final class AmbassadorDetailsScreenKt$AmbassadorDetailsScreen$3$1$1$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final SheetState state;

    AmbassadorDetailsScreenKt$AmbassadorDetailsScreen$3$1$1$1(SheetState state, Continuation<?> completion) {
        this.state = state;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return AmbassadorDetailsScreenEffectKt.AmbassadorDetailsScreenEffect(state, continuation);
    }
}
