/*
 * No-argument callback that reads one carousel state from a product card UI state, wraps it in a
 * CarouselFirstVisible event and passes it to the given callback. The carousel is read when the
 * lambda runs, not when it is built, so each call sees the owner's current value. A single class
 * covers all six carousels through the selector.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FieldSelectorLambda implements Function0 {
    /**
     * Fixed at construction; chooses which carousel getter invoke reads.
     */
    public final int selector;
    public final Function1 callback;
    public final ProductCardUiState owner;

    public FieldSelectorLambda(Function1 callback, ProductCardUiState owner, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // 0 foundation bundle, 1 primary, 2 collection, 3 secondary, 4 recently viewed; any other
        // value, negatives included, falls through to the frequently-bought-together carousel.
        switch (this.selector) {
            case 0: {
                CarouselFirstVisible carouselFirstVisible = new CarouselFirstVisible(this.owner.getFoundationBundle());
                // The callback's return value is ignored; invoke always returns Unit.
                this.callback.invoke(carouselFirstVisible);
                return Unit.INSTANCE;
            }
            case 1: {
                CarouselFirstVisible carouselFirstVisible = new CarouselFirstVisible(this.owner.getPrimaryCarousel());
                this.callback.invoke(carouselFirstVisible);
                return Unit.INSTANCE;
            }
            case 2: {
                CarouselFirstVisible carouselFirstVisible = new CarouselFirstVisible(this.owner.getCollectionCarousel());
                this.callback.invoke(carouselFirstVisible);
                return Unit.INSTANCE;
            }
            case 3: {
                CarouselFirstVisible carouselFirstVisible = new CarouselFirstVisible(this.owner.getSecondaryCarousel());
                this.callback.invoke(carouselFirstVisible);
                return Unit.INSTANCE;
            }
            case 4: {
                CarouselFirstVisible carouselFirstVisible = new CarouselFirstVisible(this.owner.getRecentlyViewedCarousel());
                this.callback.invoke(carouselFirstVisible);
                return Unit.INSTANCE;
            }
            default: {
                CarouselFirstVisible carouselFirstVisible = new CarouselFirstVisible(this.owner.getFrequentlyBoughtTogetherCarousel());
                this.callback.invoke(carouselFirstVisible);
                return Unit.INSTANCE;
            }
        }
    }
}
