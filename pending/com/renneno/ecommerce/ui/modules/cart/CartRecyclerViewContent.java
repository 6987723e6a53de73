/*
 * Content lambda that renders the cart product list. It reads the current product list from the
 * state holder, falling back to an empty list when it holds null. It then obtains five callbacks
 * bound to the fragment's view model, reusing each one stored in the composer unless the view
 * model changed. These are passed to CartComposables.CartProductsList together with the view
 * model's paging data, the fragment's swipe registry and its pending arguments map.
 */
package com.renneno.ecommerce.ui.modules.cart;

import app.ui.compose.CartComposables;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import la0.r_2;

import q70.v_2;

import r5.k_2;
import r5.n_2;
import r5.p0_2;
import r5.z1_2;

import app.swipe.SwipeStateRegistry;

public final class CartRecyclerViewContent implements Function2 {
    public final CartFragment fragment;
    public final z1_2 products;

    /**
     * The constructor accepts a p0_2 but stores it in a z1_2 field. Only getValue is used on it
     * later.
     */
    public CartRecyclerViewContent(CartFragment fragment, p0_2 products) {
        this.fragment = fragment;
        this.products = products;
    }

    @Override
    public final Object invoke(Object obj_1, Object obj_2) {
        n_2 composer = (n_2) obj_1;
        int changed = ((Number) obj_2).intValue();
        v_2[] delegatedProperties = CartFragment.delegatedProperties;
        // The low bit of the changed flags is passed on separately. The second argument is false
        // only when the low two bits equal 2: for example 2 gives false, while 0, 1 and 3 give
        // true.
        int changed1 = changed & 1;
        if (composer.O(changed1, (changed & 3) != 2)) {
            List it = (List) this.products.getValue();
            // A null list is replaced by EmptyList.INSTANCE, so CartProductsList never receives
            // null for the products.
            if (it == null) {
                it = EmptyList.INSTANCE;
            }
            CartFragment fragment = this.fragment;
            r_2 pagingData = fragment.getViewModel().pagingData;
            SwipeStateRegistry swipeRegistry = fragment.analytics;
            LinkedHashMap linkedHashMap = fragment.pendingArguments;

            CartViewModel vm = fragment.getViewModel();
            // The stored callback is rebuilt when composer.h reports the view model as changed, or
            // when composer.L yields the k_2.a marker. Otherwise the object returned by L is
            // reused. The same pattern repeats for each of the five callbacks, each with its own
            // h/L/i0 sequence, so their order must stay fixed.
            boolean changedKey1Invalid = composer.h(vm);
            Object it_1 = composer.L();
            r5.f_2 empty = k_2.a;
            if (changedKey1Invalid || it_1 == empty) {
                // The leading integer matches the parameter count of the bound method. Here it is
                // 1, for navigateToProduct(Product). It is 2 for toggleProductToWishList(Product,
                // Function0) and 0 for onFrameCtaClicked().
                CartFragment$initializeRecyclerView$1$1$1$1 it_2 = new CartFragment$initializeRecyclerView$1$1$1$1(1, vm, CartViewModel.class, "navigateToProduct", "navigateToProduct(Lcom/renneno/ecommerce/data/api/models/Product;)V", 0);
                composer.i0(it_2);
                it_1 = it_2;
            }
            // The stored object is cast to the function arity its reference was built with:
            // Function1 here, Function2 for the wishlist toggle and Function0 for the frame CTA.
            Function1 navigateToProduct = (Function1) (q70.f_2) it_1;

            CartViewModel vm_2 = fragment.getViewModel();
            boolean changedKey1Invalid_2 = composer.h(vm_2);
            Object it_1_2 = composer.L();
            if (changedKey1Invalid_2 || it_1_2 == empty) {
                CartFragment$initializeRecyclerView$1$1$2$1 it_3 = new CartFragment$initializeRecyclerView$1$1$2$1(1, vm_2, CartViewModel.class, "isOnWishList", "isOnWishList(Lcom/renneno/ecommerce/data/api/models/Product;)Z", 0);
                composer.i0(it_3);
                it_1_2 = it_3;
            }
            Function1 isOnWishList = (Function1) (q70.f_2) it_1_2;

            CartViewModel vm_3 = fragment.getViewModel();
            boolean changedKey1Invalid_3 = composer.h(vm_3);
            Object it_1_3 = composer.L();
            if (changedKey1Invalid_3 || it_1_3 == empty) {
                CartFragment$initializeRecyclerView$1$1$3$1 it_4 = new CartFragment$initializeRecyclerView$1$1$3$1(2, vm_3, CartViewModel.class, "toggleProductToWishList", "toggleProductToWishList(Lcom/renneno/ecommerce/data/api/models/Product;Lkotlin/jvm/functions/Function0;)V", 0);
                composer.i0(it_4);
                it_1_3 = it_4;
            }
            Function2 toggleProductToWishList = (Function2) (q70.f_2) it_1_3;

            CartViewModel vm_4 = fragment.getViewModel();
            boolean changedKey1Invalid_4 = composer.h(vm_4);
            Object it_1_4 = composer.L();
            if (changedKey1Invalid_4 || it_1_4 == empty) {
                CartFragment$initializeRecyclerView$1$1$4$1 it_5 = new CartFragment$initializeRecyclerView$1$1$4$1(1, vm_4, CartViewModel.class, "navigateToDrasaRioForAddToCart", "navigateToDrasaRioForAddToCart(Lcom/renneno/ecommerce/data/api/models/Product;)V", 0);
                composer.i0(it_5);
                it_1_4 = it_5;
            }
            Function1 navigateToDrasaRioForAddToCart = (Function1) (q70.f_2) it_1_4;

            CartViewModel vm_5 = fragment.getViewModel();
            boolean changedKey1Invalid_5 = composer.h(vm_5);
            Object it_1_5 = composer.L();
            if (changedKey1Invalid_5 || it_1_5 == empty) {
                CartFragment$initializeRecyclerView$1$1$5$1 it_6 = new CartFragment$initializeRecyclerView$1$1$5$1(0, vm_5, CartViewModel.class, "onFrameCtaClicked", "onFrameCtaClicked()V", 0);
                composer.i0(it_6);
                it_1_5 = it_6;
            }
            Function0 onFrameCtaClicked = (Function0) (q70.f_2) it_1_5;

            // The final 0 is passed as the changed flags for the list.
            CartComposables.CartProductsList(it, pagingData, swipeRegistry, linkedHashMap, navigateToProduct, isOnWishList, toggleProductToWishList, navigateToDrasaRioForAddToCart, onFrameCtaClicked, composer, 0);
        } else {
            // This branch runs when the check at the top returns false, skipping all list
            // building.
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
