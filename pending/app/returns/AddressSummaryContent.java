package app.returns;

import com.renneno.ecommerce.data.api.models.CartAddress;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.ShippingItemLambda;

import pdfviewer.listener.StringUtils;

import r5.k_2;
import r5.n_2;

import app.ui.returns.ReturnsComposables;

import theme.AppScaffold;

import z5.f_2;

/**
 * Composable lambda chosen by kind: 0 wraps the address card in the app scaffold, any other kind
 * draws the card itself.
 */
public final class AddressSummaryContent implements Function2 {
    public final int kind;
    public final CartAddress address;
    public final AddressShippingItem item;

    public AddressSummaryContent(CartAddress cartAddress, AddressShippingItem addressShippingItem, int i) {
        this.kind = i;
        this.address = cartAddress;
        this.item = addressShippingItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String streetLine;
        Function0 lambda;
        switch (this.kind) {
            case 0:
                n_2 composer = (n_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Skips work when the composer reports nothing changed and it can skip; otherwise
                // R() is called so the group is skipped cleanly.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // Nests a kind-1 instance with the same address and item as the scaffold
                    // content, so the scaffold draws the card.
                    AppScaffold.show(f_2.c(1223202096, new AddressSummaryContent(this.address, this.item, 1), composer), composer, 6);
                    break;
                } else {
                    composer.R();
                    break;
                }
            default:
                n_2 composer2 = (n_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    CartAddress cartAddress = this.address;
                    String join = StringUtils.join(cartAddress.firstName, " ", cartAddress.lastName);
                    // Joins all street lines with single spaces into one line; an empty street
                    // list gives an empty string.
                    streetLine = CollectionsKt.W(cartAddress.street, " ", null, null, null, 62);
                    String join2 = StringUtils.join(cartAddress.postcode, " ", cartAddress.city);
                    AddressShippingItem addressShippingItem = this.item;
                    String str = addressShippingItem.address.telephone;
                    // The card is flagged when the item's address is not valid.
                    boolean z = !addressShippingItem.isAddressValid;
                    // Reuse the remembered click handler unless the item changed
                    boolean changed = composer2.h(addressShippingItem);
                    Object rememberedValue = composer2.L();
                    // A fresh handler is needed on first composition (the empty marker) as well as
                    // when the item differs, otherwise a stale item would be captured.
                    if (changed || rememberedValue == k_2.a) {
                        lambda = new ShippingItemLambda(25, addressShippingItem);
                        composer2.i0(lambda);
                    } else {
                        lambda = (Function0) rememberedValue;
                    }
                    ReturnsComposables.AddressCard(join, streetLine, join2, str, z, lambda, null, composer2, 0);
                    break;
                } else {
                    composer2.R();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
