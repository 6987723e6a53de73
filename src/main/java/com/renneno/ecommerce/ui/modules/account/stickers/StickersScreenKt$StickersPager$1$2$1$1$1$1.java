package com.renneno.ecommerce.ui.modules.account.stickers;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * A tab's scroll to its page (R8's coroutine class of another version's StickersPager, declared nowhere; written from
 * StickersPagerAction): scrolls the pager to the page, as this screen's tabs do (the pager's default spring).
 */
final class StickersScreenKt$StickersPager$1$2$1$1$1$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final PagerState pagerState;
    private final int page;

    StickersScreenKt$StickersPager$1$2$1$1$1$1(PagerState pagerState, int page, Continuation<?> completion) {
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return pagerState.animateScrollToPage(page, 0f, AnimationSpecKt.spring(1f, 400f, null), continuation);
    }
}
