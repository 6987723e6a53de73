/*
 * Click handler for an FAQ item: it flips the expanded state and, only when the item has just been
 * opened, launches a coroutine on scope that runs FaqItemRelocationEffect with the relocation
 * requester.
 */
package com.renneno.ecommerce.ui.modules.account.help.faq;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.MutableState;

public final class FaqItemToggleAction implements Function0 {

    public final CoroutineScope scope;

    public final MutableState expanded;

    public final BringIntoViewRequester relocationRequester;

    public FaqItemToggleAction(CoroutineScope scope, MutableState expanded, BringIntoViewRequester relocationRequester) {
        this.scope = scope;
        this.expanded = expanded;
        this.relocationRequester = relocationRequester;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.expanded;
        // Reading back through the same MutableState lets the check below see the new value; a
        // null value would throw when unboxed.
        mutableState.setValue(!(Boolean) mutableState.getValue());
        if ((Boolean) mutableState.getValue()) {
            // Collapsing launches nothing. Each launch creates a fresh effect and is not awaited,
            // so invoke returns as soon as the coroutine has started.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> new FaqItemRelocationEffect(this.relocationRequester).invokeSuspend((kotlin.coroutines.Continuation) c));
        }
        return Unit.INSTANCE;
    }
}
