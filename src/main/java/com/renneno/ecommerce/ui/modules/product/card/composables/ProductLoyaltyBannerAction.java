/*
 * When invoked, launches a coroutine in the held scope that runs a block given the promo info and
 * the clipboard, and returns Unit without waiting.
 */
package com.renneno.ecommerce.ui.modules.product.card.composables;

import androidx.compose.ui.platform.Clipboard;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.GeneralPromo;

public final class ProductLoyaltyBannerAction implements Function0 {
    public final CoroutineScope scope;
    public final GeneralPromo loyaltyInfo;
    public final Clipboard state;

    public ProductLoyaltyBannerAction(CoroutineScope scope, GeneralPromo loyaltyInfo, Clipboard state) {
        this.scope = scope;
        this.loyaltyInfo = loyaltyInfo;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The clipboard comes from the field named state. Every call builds a new block and starts
        // a separate coroutine.
        ProductLoyaltyBannerKt$GeneralPromoBanner$1$2$1$1$1 block = new ProductLoyaltyBannerKt$GeneralPromoBanner$1$2$1$1$1(loyaltyInfo,
                state, null);
        CoroutineBuilders.launch(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
