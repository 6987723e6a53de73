package com.renneno.ecommerce.ui.modules.product.card.stores;

import app.ecommerce.ui2.ProductDetailViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The stores screen's load job (the compiled coroutine lambda of the view model's loadData, declared nowhere; written
 * from ProductStoresLocationListener): loads the stores and their stock for the given position (none: the favourite
 * stores), as ProductStoresViewModelLoadData does. The completion the caller passes (null) is not used.
 */
public final class ProductStoresViewModel$loadData$1 implements Function1<Continuation<? super kotlin.Unit>, Object> {
    public final ProductDetailViewModel viewModel;
    public final Double latitude;
    public final Double longitude;

    public ProductStoresViewModel$loadData$1(ProductDetailViewModel viewModel, Double latitude, Double longitude, Continuation<? super kotlin.Unit> completion) {
        this.viewModel = viewModel;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Object invoke(Continuation<? super kotlin.Unit> continuation) {
        return ProductStoresViewModelLoadDataKt.loadData(viewModel, latitude, longitude, continuation);
    }
}
