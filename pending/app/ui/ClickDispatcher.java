/*
 * One View.OnClickListener serves three click behaviours, chosen by kind at construction, and each
 * reads the three Object slots with its own casts. Kind 0 turns the snapped item's tag into an int
 * and passes it to a callback. Kind 1 forwards a payment link and channel to a cart bank item's
 * listener. Any other kind flips a product's favourite button and hands the toggle to the product
 * callbacks.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import snap.SnapHelper;

import app.cart4.CartBankItem;

import bindings.ProductItemBinding;

import productlist.ProductItemCallbacks;

import com.renneno.ecommerce.data.api.models.PaymentChannel;
import com.renneno.ecommerce.data.api.models.PaymentLink;
import com.renneno.ecommerce.data.api.models.Product;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The slots are stored untyped, so the caller must pass the types that onClick casts for the
     * given kind; a mismatch only surfaces as ClassCastException when the view is clicked.
     */
    public ClickDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    public final Object third;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // The snapped item's tag holds its position.
                View snapView = ((SnapHelper) first).findSnapView((LinearLayoutManager) second);
                if(snapView != null) {
                    Object tag = snapView.getTag();
                    if(tag != null) {
                        String string = tag.toString();
                        if(string != null) {
                            Integer intOrNull = StringsKt.toIntOrNull(string);
                            // A tag such as "3" yields 3, which is passed to third. A null snap
                            // view, a null tag, or text such as "x" that toIntOrNull rejects ends
                            // the click with no call.
                            if(intOrNull != null) {
                                ((Function1) third).invoke(intOrNull);
                            }
                        }
                    }
                }
                break;
            case 1:
                ((Function2) ((CartBankItem) first).onPaymentLinkClickListener).invoke(((PaymentLink) second), ((PaymentChannel) third));
                break;
            default:
                ProductItemBinding binding = (ProductItemBinding) first;
                ProductItemCallbacks callbacks = (ProductItemCallbacks) second;
                Product product = (Product) third;
                View view = binding.favoriteButton;
                // The button's selected state is set to the opposite of what isFavorite reports
                // now, so a current favourite shows unselected at once. The button is disabled
                // before onFavoriteToggle runs with a SwitchedCallable built on the same binding,
                // callbacks and product.
                view.setSelected(!(Boolean) callbacks.isFavorite.invoke(product));
                view.setEnabled(false);
                callbacks.onFavoriteToggle.invoke(product, new SwitchedCallable(binding, callbacks, product, 21));
        }
    }
}
