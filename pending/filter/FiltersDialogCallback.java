/*
 * Flow collector bound to a ProductFiltersDialogFragment, where type 0 moves the product list to
 * an emitted position and other types read a KeyboardState and may hide the soft keyboard through
 * the fragment's activity.
 */
package filter;

import app.coroutine.Continuation;
import app.databinding.ProductListingBinding;
import com.renneno.ecommerce.ui.modules.product.listing.filter.ProductFiltersDialogFragment;

import extensions.KeyboardExtensions;

import flow.FlowCollector;

import fragment.FragmentActivity;

import kotlin.Unit;

import state.KeyboardState;

public final class FiltersDialogCallback implements FlowCollector {
    public final int type;
    public final ProductFiltersDialogFragment fragment;

    public FiltersDialogCallback(ProductFiltersDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    // Type 0 scrolls the filter list to the emitted position, any other type hides the keyboard.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        int type = this.type;
        ProductFiltersDialogFragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    int intValue = ((Number) value).intValue();
                    // Only positive positions scroll, so an emitted 0 or a negative value leaves
                    // the list where it is; for example 0 does nothing while 4 scrolls to item 4.
                    if (intValue > 0) {
                        int defaultInt = ProductFiltersDialogFragment.DEFAULT_INT;
                        ((ProductListingBinding) fragment.getBinding()).productList.scrollToPosition(intValue);
                    }
                    return Unit.INSTANCE;
                }
            default:
                // Only a state with hide set acts; a state with hide false returns without
                // touching the keyboard.
                if (((KeyboardState) value).hide) {
                    FragmentActivity activity = fragment.getActivity();
                    // getActivity may return null, and then nothing is hidden.
                    if (activity != null) {
                        KeyboardExtensions.hideKeyboard(activity);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
