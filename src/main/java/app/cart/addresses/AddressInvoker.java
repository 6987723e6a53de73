/*
 * Deferred callback that sends one action about the held address to the stored callback when
 * invoked, then returns Unit. Mode 0 sends a select action, and every other mode sends an edit
 * action.
 */
package app.cart.addresses;

import com.renneno.ecommerce.data.api.models.Address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddressInvoker implements Function0 {

    public final Address address;

    public final int mode;

    public final Function1 callback;

    public AddressInvoker(Function1 function1, Address address, int i) {
        this.mode = i;
        this.callback = function1;
        this.address = address;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                callback.invoke(new SelectAddressAction(address));
                break;
            // Any mode except 0 lands here, including negative values and values above 1.
            default:
                callback.invoke(new EditAddressAction(address));
                break;
        }
        return Unit.INSTANCE;
    }
}
