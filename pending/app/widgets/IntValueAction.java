/*
 * Zero-argument callback that hands one stored int to a one-argument callback, shaped by variant:
 * passed as is, incremented by one, or wrapped in a rating or order click event. Each call returns
 * Unit and changes nothing stored.
 */
package app.widgets;

import app.account.orders.ProductsInPackageClicked;
import app.account.orders.TrackingClicked;
import app.dornevo.RatingSelected;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntValueAction implements Function0 {

    // Selects which of the merged callback bodies runs.
    public final int variant;
    /**
     * Receives the value from whichever variant runs.
     */
    public final Function1 $onItemSelected;
    public final int $value;

    /**
     * Arguments come as callback, value, variant; the variant is not checked here, so an unlisted
     * variant falls to the default branch on invoke.
     */
    public IntValueAction(Function1 function1, int i, int i2) {
        this.variant = i2;
        this.$onItemSelected = function1;
        this.$value = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                final Integer numValueOf = Integer.valueOf(this.$value);
                this.$onItemSelected.invoke(numValueOf);
                return Unit.INSTANCE;
            case 1:
                final Integer numValueOf2 = Integer.valueOf(this.$value);
                this.$onItemSelected.invoke(numValueOf2);
                return Unit.INSTANCE;
            case 2:
                // The receiver gets a RatingSelected wrapping the raw value, not an Integer.
                final RatingSelected ratingSelected = new RatingSelected(this.$value);
                this.$onItemSelected.invoke(ratingSelected);
                return Unit.INSTANCE;
            case 3:
                final Integer numValueOf3 = Integer.valueOf(this.$value);
                this.$onItemSelected.invoke(numValueOf3);
                return Unit.INSTANCE;
            case 4:
                // Only variant that shifts the value: a stored 0 is delivered as 1 and 4 as 5;
                // Integer.MAX_VALUE would wrap to Integer.MIN_VALUE.
                final Integer numValueOf4 = Integer.valueOf(this.$value + 1);
                this.$onItemSelected.invoke(numValueOf4);
                return Unit.INSTANCE;
            case 5:
                final Integer numValueOf5 = Integer.valueOf(this.$value);
                this.$onItemSelected.invoke(numValueOf5);
                return Unit.INSTANCE;
            case 6:
                // Variants 6 and 7 wrap the value in order click event objects instead of boxing
                // it.
                final ProductsInPackageClicked productsInPackageClicked = new ProductsInPackageClicked(this.$value);
                this.$onItemSelected.invoke(productsInPackageClicked);
                return Unit.INSTANCE;
            case 7:
                final TrackingClicked trackingClicked = new TrackingClicked(this.$value);
                this.$onItemSelected.invoke(trackingClicked);
                return Unit.INSTANCE;
            default:
                // Any unlisted variant, negatives included, passes the value unchanged like cases
                // 0, 1, 3 and 5.
                final Integer numValueOf6 = Integer.valueOf(this.$value);
                this.$onItemSelected.invoke(numValueOf6);
                return Unit.INSTANCE;
        }
    }
}
