/*
 * Handles a tap on a product's favourite toggle in one of two bound layouts. It flips the button's
 * selected state at once and disables the button. It then passes the product to onFavourite,
 * together with an AddReviewViewModel built from the same holder, onChanged and product.
 */
package app.ui;

import android.view.View;

import app.databinding.ProductDetailsBinding2;
import app.databinding.ProductSubitemBinding;
import app.mapping.BindingMapper;
import com.renneno.ecommerce.data.api.models.Product;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FavouriteClickListener implements View.OnClickListener {
    public final int kind;
    public final BindingMapper holder;
    public final Product product;
    public final Function1 onChanged;
    public final Function2 onFavourite;
    /**
     * This is the button state when the listener was built, and a click shows its opposite: with
     * true, the button ends up unselected.
     */
    public final boolean selected;

    public FavouriteClickListener(BindingMapper bindingMapper, Function2 function2, Product product, boolean selected, Function1 function1, int kind) {
        this.kind = kind;
        this.holder = bindingMapper;
        this.onFavourite = function2;
        this.product = product;
        this.selected = selected;
        this.onChanged = function1;
    }

    @Override
    public final void onClick(View view) {
        final View view2;
        final AddReviewViewModel callback;
        switch (kind) {
            // Kind 0 needs holder to be a ProductSubitemBinding and uses its wishListButton. Any
            // other kind needs a ProductDetailsBinding2 and its favoriteButton. A mismatched
            // binding makes the cast throw ClassCastException.
            case 0:
                view2 = ((ProductSubitemBinding) holder).wishListButton;
                view2.setSelected(!selected);
                view2.setEnabled(false);
                callback = new AddReviewViewModel(holder, onChanged, this.product, 1);
                onFavourite.invoke(this.product, callback);
                return;
            default:
                view2 = ((ProductDetailsBinding2) holder).favoriteButton;
                view2.setSelected(!selected);
                view2.setEnabled(false);
                callback = new AddReviewViewModel(holder, onChanged, this.product, 23);
                onFavourite.invoke(this.product, callback);
                return;
        }
    }
}
