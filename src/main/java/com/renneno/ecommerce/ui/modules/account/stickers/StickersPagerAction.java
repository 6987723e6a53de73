/*
 * Click action that launches a coroutine on the given scope with a block carrying the pager state
 * and the target page index fixed at construction. Each instance always targets the same page.
 */
package com.renneno.ecommerce.ui.modules.account.stickers;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.pager.PagerState;

public final class StickersPagerAction implements Function0 {
    public final CoroutineScope scope;
    public final PagerState pagerState;
    public final int page;

    public StickersPagerAction(CoroutineScope scope, PagerState pagerState, int page) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        // The page value is copied into the block when invoke runs, and the null fills the block's
        // final constructor slot.
        StickersScreenKt$StickersPager$1$2$1$1$1$1 block = new StickersScreenKt$StickersPager$1$2$1$1$1$1(pagerState, page, null);
        CoroutineBuilders.launch(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
