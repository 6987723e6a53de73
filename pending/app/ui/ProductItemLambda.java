/*
 * Binds a product and its four callbacks to one of two product list item composables, and replays
 * the call with the Composer passed to invoke. The constructor used decides the kind. The
 * product-first constructor builds kind 0, rendered by renderProductsListItem. The callbacks-first
 * constructor builds kind 1, rendered by ProductListItem. Both targets get the same arguments in
 * the same order.
 */
package app.ui;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerUtils;
import app.compose.ui.Modifier;
import com.renneno.ecommerce.data.api.models.Product;
import com.renneno.ecommerce.ui.common.composables.CommonComposablesKt;
import com.renneno.ecommerce.ui.common.viewholders.ViewHolderComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductItemLambda implements Function2 {
    public final int kind;
    public final Function2 onDetails;
    public final Function1 onAction;
    public final Function1 onSelect;
    public final Function1 onOpen;
    public final Product product;
    public final Modifier composer;

    public ProductItemLambda(Product product, Function1 onSelect, Function1 onAction, Function2 onDetails, Function1 onOpen, Modifier modifier, int changed) {
        this.kind = 0;
        this.product = product;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onDetails = onDetails;
        this.onOpen = onOpen;
        this.composer = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int flags;
        composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Flags come from updateChangedFlags(1) on every call, whatever int the composer passes
        // in.
        flags = ComposerUtils.updateChangedFlags(1);
        switch (this.kind) {
            case 0:
                ViewHolderComposablesKt.renderProductsListItem(flags, product, this.composer, onSelect, onAction, onOpen, onDetails, composer);
                break;
            default:
                CommonComposablesKt.ProductListItem(flags, product, this.composer, onSelect, onAction, onOpen, onDetails, composer);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the same parameters as the other constructor, but with the callbacks first. This
     * parameter order is what selects kind 1.
     */
    public ProductItemLambda(Function1 onSelect, Function1 onAction, Function2 onDetails, Function1 onOpen, Product product, Modifier modifier, int changed) {
        this.kind = 1;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onDetails = onDetails;
        this.onOpen = onOpen;
        this.product = product;
        this.composer = modifier;
    }
}
