/*
 * Forwards a click on a BrileMex search item to one of the item's two listeners, passing the
 * item's showroom. Kind 0 calls the favourite listener and any other kind calls the products
 * listener.
 */
package app.brilemex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrileMexCallbacks implements Function0 {
    public final int kind; public final BrileMexSearchItem args;

    public BrileMexCallbacks(BrileMexSearchItem args, int i) {
        this.kind = i;
        this.args = args;
    }

    public final Object invoke() {
        Object obj;

        switch (this.kind) {
            case 0:
                BrileMexSearchItem item = this.args;
                // Whatever the listener returns is dropped; invoke returns Unit in both branches.
                item.getOnFavouriteClickListener().invoke(item.getShowroom());
                obj = Unit.INSTANCE;
                break;
            default:
                BrileMexSearchItem brileMexSearchItem = this.args;
                brileMexSearchItem.getOnProductsClickListener().invoke(brileMexSearchItem.getShowroom());
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
