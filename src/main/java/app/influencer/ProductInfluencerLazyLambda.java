/*
 * Returns a count for the owner's current stylization, read again on every call. Kind 0 counts
 * background media and other kinds count products. Example: a stylization with three products and
 * no background media gives 0 for kind 0 and 3 for kind 1.
 */
package app.influencer;

import java.util.List;

// Kind 0 counts the outfit's background media; any other kind counts its products.
public final class ProductInfluencerLazyLambda implements kotlin.jvm.functions.Function0 {
    public final ProductInfluencerUiState owner;

    public final int kind;

    public ProductInfluencerLazyLambda(ProductInfluencerUiState delayVariable, int kind) {
        this.kind = kind;
        this.owner = delayVariable;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, negatives included, takes the product branch.
        switch (kind) {
            case 0:
                InfluencerOutfitUiModel influenceroutfituimodel = this.owner.getStylization();
                List backgroundMedia;
                int result;
                // A missing stylization and a null list both count as 0; otherwise the list size
                // is returned as a boxed Integer.
                if (influenceroutfituimodel == null || (backgroundMedia = influenceroutfituimodel.getBackgroundMedia()) == null) {
                    result = 0;
                } else {
                    result = backgroundMedia.size();
                }
                return result;
            default:
                InfluencerOutfitUiModel influenceroutfituimodel2 = this.owner.getStylization();
                List products;
                int result2;
                // The same null rules as the first branch: no stylization or a null products list
                // gives 0.
                if (influenceroutfituimodel2 == null || (products = influenceroutfituimodel2.getProducts()) == null) {
                    result2 = 0;
                } else {
                    result2 = products.size();
                }
                return result2;
        }

    }
}
