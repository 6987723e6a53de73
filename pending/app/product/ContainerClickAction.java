/*
 * Builds a no-argument callback that logs a product click through the use case's analytics,
 * passing the product result's client state. Invoking it always returns Unit.
 */
package app.product;

import com.renneno.ecommerce.data.api.models.ProductResult;
import com.renneno.ecommerce.domain.container.AttachAdditionalDataUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContainerClickAction implements Function0 {
    public final int kind;
    public final AttachAdditionalDataUseCase appInfo;
    public final ProductResult productResult;

    public ContainerClickAction(AttachAdditionalDataUseCase appInfo, ProductResult productResult, int kind) {
        this.kind = kind;
        this.appInfo = appInfo;
        this.productResult = productResult;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same logProductClick call, so the outcome is the same for any
        // value of kind.
        switch (this.kind) {
            case 0:
                this.appInfo.analytics.logProductClick(this.productResult.clientState);
                return Unit.INSTANCE;
            default:
                this.appInfo.analytics.logProductClick(this.productResult.clientState);
                return Unit.INSTANCE;
        }
    }
}
