package app.returns3;

import com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnsSuccessItemType;

/**
 * Base class for returns-success items; each item keeps the type it was created with.
 */
public abstract class ReturnsSuccessItem2 {
    public final ReturnsSuccessItemType type;

    public ReturnsSuccessItem2(ReturnsSuccessItemType type) {
        this.type = type;
    }
}
