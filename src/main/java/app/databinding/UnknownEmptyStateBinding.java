package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import pl.com.renneno.ecommerce.R;

/**
 * Base of the item_cart_inpost_search_empty binding (the empty row of the parcel-locker search);
 * the layout has no variables.
 */
public abstract class UnknownEmptyStateBinding extends ViewDataBinding {

    protected UnknownEmptyStateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static UnknownEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_inpost_search_empty, root, attachToRoot, null);
    }
}
