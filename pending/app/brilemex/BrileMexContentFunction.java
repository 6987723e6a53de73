/*
 * Draws one BrileMex search item in Compose, in one of two modes picked by kind. Kind 0 wraps a
 * new kind-1 instance for the same item in a composable lambda and passes it to AppScaffold.Theme.
 * Kind 1 maps the item's showroom to a store UI model and calls BrileMexItem with two
 * BrileMexCallbacks that send clicks back to the item's listeners. Both modes take a composer and
 * an Integer of changed flags, and both return Unit.
 */
package app.brilemex;

import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.BrileMexComposablesKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel;

import app.util.StoreMappersKt;

import g6.l_2;
import g6.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r5.k_2;
import r5.n_2;

import t4.c_2;

import theme.AppScaffold;

public final class BrileMexContentFunction implements Function2 {
    /**
     * kind picks the branch in invoke: 0 is the themed wrapper and any other value draws the item.
     * args is the item used by both branches.
     */
    public final int kind; public final BrileMexSearchItem args;

    public BrileMexContentFunction(BrileMexSearchItem args, int i) {
        this.kind = i;
        this.args = args;
    }

    public final Object invoke(Object composerObject, Object changedObject) {
        n_2 composer;

        switch (this.kind) {
            case 0:
                composer = (n_2) composerObject;
                int dirty = ((Integer) changedObject).intValue();
                // The check gets the low bit of the flags and whether the two low bits differ from
                // 2. For changed = 2 it gets 0 and false; for changed = 3 it gets 1 and true.
                if (composer.O(dirty & 1, (dirty & 3) != 2)) {

                    // The nested instance is built with kind 1, so the theme's content draws this
                    // same item through the default branch.
                    AppScaffold.Theme(z5.f_2.c(-1367516186, new BrileMexContentFunction(this.args, 1), composer), composer, 6);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                composer = (n_2) composerObject;
                int dirty2 = ((Integer) changedObject).intValue();
                if (composer.O(dirty2 & 1, (dirty2 & 3) != 2)) {
                    BrileMexSearchItem args = this.args;
                    // The showroom is mapped again on each pass through this branch; only the two
                    // callbacks are stored in the composer.
                    RennenoStoreUiModel storeUiModel = StoreMappersKt.toStoreUiModel(args.showroom);
                    boolean isFavourite = args.isFavorite;
                    o_2 modifier = c_2.E(l_2.b, 0.0f, 0.0f, 0.0f, 8, 7);
                    // Click callbacks are remembered and recreated only when the item changes.
                    boolean invalid = composer.h(args);
                    Object favouriteClick = composer.L();
                    r5.f_2 empty = k_2.a;
                    // A new callback is built when invalid is true or the stored slot still holds
                    // the empty marker, as it does the first time through.
                    if (invalid || favouriteClick == empty) {
                        // Kind 0 of BrileMexCallbacks calls the item's favourite listener with its
                        // showroom, and kind 1 calls the products listener.
                        favouriteClick = new BrileMexCallbacks(args, 0);
                        composer.i0(favouriteClick);
                    }
                    Function0 onFavouriteClick = (Function0) favouriteClick;

                    boolean invalid2 = composer.h(args);
                    Object productsClick = composer.L();
                    if (invalid2 || productsClick == empty) {
                        productsClick = new BrileMexCallbacks(args, 1);
                        composer.i0(productsClick);
                    }
                    BrileMexComposablesKt.BrileMexItem(onFavouriteClick, (Function0) productsClick, storeUiModel, isFavourite, modifier, composer, 24576);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
        }
    }
}
