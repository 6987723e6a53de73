/*
 * Runs one of two callbacks for the fragment that picks a return address, chosen by kind. Kind 0
 * takes a CartAddress, hands it back through the fragment result API and leaves the screen. Any
 * other kind takes a Boolean and hides the soft keyboard.
 */
package app.address;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.navigation.fragment.NavHostFragment;
import app.util2.DimensionUtilsKt;

import com.renneno.ecommerce.data.api.models.CartAddress;
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.address.ReturnAddressFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReturnAddressCallback implements Function1 {
    // Selects which of the two callbacks this instance performs.
    public final int kind;
    public final ReturnAddressFragment fragment;

    public ReturnAddressCallback(ReturnAddressFragment returnAddressFragment, int kind) {
        this.kind = kind;
        this.fragment = returnAddressFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Fragment returnAddressFragment = this.fragment;
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if the argument is not a CartAddress. The
                // bundle key and the result request key are the same string, "rma_address_result".
                CartAddress cartAddress = (CartAddress) obj;
                Bundle bundle = new Bundle();
                bundle.putSerializable("rma_address_result", cartAddress);
                Unit unit3 = Unit.INSTANCE;
                // The result is posted on the parent FragmentManager before the back stack is
                // popped, so it is already pending when this screen leaves.
                returnAddressFragment.getParentFragmentManager().setFragmentResult("rma_address_result", bundle);
                NavHostFragment.findNavController(returnAddressFragment).popBackStack();
                return Unit.INSTANCE;
            }
            default: {
                Boolean value = (Boolean) obj;
                // getActivity returns null once the fragment is detached, so the keyboard is
                // hidden only while an activity is attached.
                FragmentActivity activity = returnAddressFragment.getActivity();
                if (activity != null) {
                    DimensionUtilsKt.hideKeyboard(activity);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
