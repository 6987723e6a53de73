/*
 * Turns a banner click into a no-argument callback that passes the stored scope, clipboard, text
 * and context to a new coroutine body and returns Unit without waiting for it.
 */
package com.renneno.ecommerce.ui.common.viewholders;

import android.content.Context;

import i7.l0_2;

import ia0.a0;
import ia0.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Launches the banner's clipboard work in a coroutine so the click returns at once.
 */
public final class TextBannerClickAction implements Function0 {

    public final z_2 scope;

    public final l0_2 clipboard;

    public final q7.g_2 text;

    public final Context context;

    public TextBannerClickAction(z_2 scope, l0_2 clipboard, q7.g_2 text, Context context) {
        this.scope = scope;
        this.clipboard = clipboard;
        this.text = text;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // A new coroutine body is built on every click, so each press starts its own run with the
        // values captured when this action was constructed.
        a0.m(this.scope, null, null, new TextBannerViewHolderKt$TextBannerCompose$1$1$1$1(this.clipboard, this.text, this.context, null), 3);
        return Unit.INSTANCE;
    }
}
