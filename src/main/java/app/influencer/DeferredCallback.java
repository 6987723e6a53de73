/*
 * No-argument callback that builds an event from the owner product's SKU, passes it to the stored
 * block and returns Unit.
 */
package app.influencer;

// Kind 0 emits an add-to-cart event; any other kind emits an open-product event.
public final class DeferredCallback implements kotlin.jvm.functions.Function0 {
    public final OutfitProductUiModel owner;

    public final kotlin.jvm.functions.Function1 block;

    public final int kind;

    public DeferredCallback(kotlin.jvm.functions.Function1 block, OutfitProductUiModel delayVariable, int kind) {
        this.kind = kind;
        this.block = block;
        this.owner = delayVariable;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, negatives included, takes the default branch.
        switch (this.kind) {
            case 0:
                // Only the SKU goes into this event; the other branch also carries the product's
                // analytics metadata.
                AddToCart addtocart = new AddToCart(this.owner.getSku());
                this.block.invoke(addtocart);
                return kotlin.Unit.INSTANCE;
            default:
                OpenProduct openproduct = new OpenProduct(this.owner.getSku(), this.owner.getAnalyticsMetadata());
                this.block.invoke(openproduct);
                return kotlin.Unit.INSTANCE;
        }
    }
}
