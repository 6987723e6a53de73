/*
 * Binds a product to a one-argument callback so that a click handler can be a no-argument
 * Function0.
 */
package app.wrappers;

import com.renneno.ecommerce.data.api.models.Product;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductClickAction implements Function0 {
    public final int classId;
    public final Function1 callback;
    public final Product product;

    public ProductClickAction(Function1 callback, Product product, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.product = product;
    }

    /**
     * Every classId, whether 0 to 3 or any other value through default, passes the same product to
     * the same callback and returns Unit, so classId does not change the outcome. The callback's
     * own result is dropped.
     */
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.callback.invoke(this.product);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.product);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.product);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.product);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.product);
                return Unit.INSTANCE;
        }
    }
}
