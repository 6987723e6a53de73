/*
 * Compose content for the return address summary, chosen by kind. Kind 0 wraps the kind-1 variant
 * in AppScaffold. Any other kind formats the captured CartAddress into lines and draws
 * ReturnsComposables.AddressCard. Both paths share the captured address and shipping item, and
 * each checks the change bits so unchanged content can be skipped.
 */
package app.returns;

import com.renneno.ecommerce.data.api.models.CartAddress;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.ShippingItemLambda;

import pdfviewer.listener.StringUtils;

import androidx.compose.runtime.Composer;
import app.compose.ComposeCompiled;

import app.ui.returns.ReturnsComposables;

import theme.AppScaffold;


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
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // A low two-bit value of 2 means the inputs are unchanged, which lets the composer
                // skip; the low bit is passed through as the force flag.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Key 1223202096 lets the composer keep the inner lambda across
                    // recompositions; it builds the kind-1 variant with the same address and item.
                    AppScaffold.Scaffold(ComposeCompiled.rememberLambda(1223202096, new AddressSummaryContent(this.address, this.item, 1), composer), composer, 6);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    CartAddress cartAddress = this.address;
                    String join = StringUtils.joinNotNull(cartAddress.getFirstName(), " ", cartAddress.getLastName());
                    // Street lines are joined with spaces and no prefix or suffix; a limit of -1
                    // keeps every line, so the ellipsis is never added.
                    streetLine = CollectionsKt.joinToString(cartAddress.getStreet(), " ", "", "", -1, "...", null);
                    String join2 = StringUtils.joinNotNull(cartAddress.getPostcode(), " ", cartAddress.getCity());
                    AddressShippingItem addressShippingItem = this.item;
                    // The telephone comes from the shipping item's address, not from the captured
                    // CartAddress used for the other lines.
                    String str = addressShippingItem.getAddress().getTelephone();
                    // The card gets the invalid flag when the item's address fails isAddressValid.
                    boolean z = !addressShippingItem.isAddressValid();
                    // Reuse the remembered click handler unless the item changed
                    boolean changed = composer2.changed(addressShippingItem);
                    Object rememberedValue = composer2.rememberedValue();
                    // A new handler is made on first composition, when nothing is remembered yet,
                    // or when the item changed; otherwise the stored one is reused, so AddressCard
                    // sees a stable lambda.
                    if (changed || rememberedValue == ComposeCompiled.empty()) {
                        lambda = new ShippingItemLambda(25, addressShippingItem);
                        composer2.updateRememberedValue(lambda);
                    } else {
                        lambda = (Function0) rememberedValue;
                    }
                    ReturnsComposables.AddressCard(join, streetLine, join2, str, z, lambda, null, composer2, 0, 64);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
