/*
 * Base for returns-success list entries, each tagged with a ReturnsSuccessItemType fixed at
 * construction.
 */
package app.returns3;

import com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnsSuccessItemType;

public abstract class ReturnsSuccessInstruction {
    public final ReturnsSuccessItemType type;

    public ReturnsSuccessInstruction(ReturnsSuccessItemType type) {
        this.type = type;
    }
}
