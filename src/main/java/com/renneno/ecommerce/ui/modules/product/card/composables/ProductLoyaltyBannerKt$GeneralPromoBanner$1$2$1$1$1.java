package com.renneno.ecommerce.ui.modules.product.card.composables;

import androidx.compose.ui.platform.Clipboard;

import app.navigation.GeneralPromo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import promo.PromoBannerData;

/**
 * The loyalty banner tap's coroutine (R8's lambda class of another version's GeneralPromoBanner, declared nowhere;
 * written from ProductLoyaltyBannerAction): copies the promotion's coupon code to the clipboard.
 */
final class ProductLoyaltyBannerKt$GeneralPromoBanner$1$2$1$1$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final GeneralPromo loyaltyInfo;
    private final Clipboard state;

    ProductLoyaltyBannerKt$GeneralPromoBanner$1$2$1$1$1(GeneralPromo loyaltyInfo, Clipboard state, Continuation<?> completion) {
        this.loyaltyInfo = loyaltyInfo;
        this.state = state;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return CopyPromoCodeKt.copyPromoCode(new PromoBannerData(loyaltyInfo.getCouponCode()), state, continuation);
    }
}
