/*
 * Forwards a click on a view to a one-argument callback, passing the product captured at
 * construction.
 */
package app.ui;

import android.view.View;

import com.renneno.ecommerce.data.api.models.Product;

import kotlin.jvm.functions.Function1;

public final class ProductClickListener implements View.OnClickListener {
    public final int kind;
    public final Product product;
    public final Function1 onClick;

    public ProductClickListener(Function1 function1, Product product, int kind) {
        this.kind = kind;
        this.onClick = function1;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        // All five branches (kinds 0 to 3 and every other value) make the same call, so the kind
        // never changes what a click does. onClick must be non-null, or the click throws
        // NullPointerException.
        switch (kind) {
            case 0:
                onClick.invoke(product);
                return;
            case 1:
                onClick.invoke(product);
                return;
            case 2:
                onClick.invoke(product);
                return;
            case 3:
                onClick.invoke(product);
                return;
            default:
                onClick.invoke(product);
                return;
        }
    }
}
