/*
 * Runs one of two callbacks on a ProductCarouselItem, selected by kind. Kind 0 invokes the
 * show-all-products callback with the item's container. Any other kind invokes the retry callback.
 */
package app.ui;

import app.ui.pagecontainer.ProductCarouselItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0<Unit> {
    public final int kind;
    public final ProductCarouselItem presenter;

    public ActionLambda(ProductCarouselItem productCarouselItem, int i11) {
        kind = i11;
        presenter = productCarouselItem;
    }

    @Override
    public final Unit invoke() {
        // Any kind other than 0 falls to the retry branch.
        switch (kind) {
            case 0:
                {
                    ProductCarouselItem presenter = this.presenter;
                    presenter.getOnShowAllProductsClick().invoke(presenter.getContainer());
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.presenter.getOnRetry().invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
