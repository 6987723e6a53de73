package com.renneno.ecommerce.ui.modules.account.help.faq;

import ia0.a0;
import ia0.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import r5.p0_2;

public final class FaqItemToggleAction implements Function0 {

    public final z_2 scope;

    public final p0_2 expanded;

    public final androidx.compose.foundation.relocation.a_2 relocationRequester;

    public FaqItemToggleAction(z_2 scope, p0_2 expanded, androidx.compose.foundation.relocation.a_2 relocationRequester) {
        this.scope = scope;
        this.expanded = expanded;
        this.relocationRequester = relocationRequester;
    }

    /**
     * Toggles the expanded flag and, only when it is now open, scrolls the item into view.
     */
    @Override
    public final Object invoke() {
        p0_2 mutableState = this.expanded;
        mutableState.setValue(!(Boolean) mutableState.getValue());
        // Reads back the new value; collapsing launches nothing.
        if ((Boolean) mutableState.getValue()) {
            a0.m(this.scope, null, null, new FaqScreenKt$FaqItem$2$1$1$1(this.relocationRequester, null), 3);
        }
        return Unit.a;
    }
}
