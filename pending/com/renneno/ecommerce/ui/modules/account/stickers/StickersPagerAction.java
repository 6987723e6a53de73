package com.renneno.ecommerce.ui.modules.account.stickers;

import ia0.a0;
import ia0.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import y4.c_2;

public final class StickersPagerAction implements Function0 {
    public final z_2 scope;
    public final c_2 pagerState;
    public final int page;

    public StickersPagerAction(z_2 scope, c_2 pagerState, int page) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        // The target page is fixed when this action is built, so every click on it goes to that
        // page.
        StickersScreenKt$StickersPager$1$2$1$1$1$1 block = new StickersScreenKt$StickersPager$1$2$1$1$1$1(pagerState, page, null);
        a0.m(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
