/*
 * Maps a chosen tab index to the index passed on, using the ordinal of a special-position setting
 * and the variant fixed at construction. Variant 0 shifts indexes only for ordinal 0, the default
 * branch only for ordinal 1. Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException.
 */
package app.widgets;

import com.renneno.ecommerce.ui.modules.taxonomy.composables.TaxonomyTabsSpecialPosition;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaxonomyTabsPositionAction implements Function1 {

    // Selects which of the merged callback bodies runs.
    public final int variant;
    public final TaxonomyTabsSpecialPosition $specialPosition;
    public final Function1 $onPositionSelected;

    /**
     * Arguments are the setting, the receiver and the variant; any variant other than 0 takes the
     * default branch.
     */
    public TaxonomyTabsPositionAction(TaxonomyTabsSpecialPosition taxonomyTabsSpecialPosition, Function1 function1, int i) {
        this.variant = i;
        this.$specialPosition = taxonomyTabsSpecialPosition;
        this.$onPositionSelected = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The argument must be a non-null Integer; anything else fails on the cast or the
                // unboxing.
                final int i = ((Integer) obj).intValue();
                int iOrdinal = this.$specialPosition.ordinal();
                final Function1 function1 = this.$onPositionSelected;
                if (iOrdinal != 0) {
                    if (iOrdinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // In this variant ordinal 1 passes the index on unchanged.
                    function1.invoke(Integer.valueOf(i));
                    return Unit.INSTANCE;
                }
                // Ordinal 0 keeps index 0 but moves every other index up by one: 1 becomes 2, 2
                // becomes 3.
                if (i == 0) {
                    function1.invoke(Integer.valueOf(i));
                } else {
                    function1.invoke(Integer.valueOf(i + 1));
                }
                return Unit.INSTANCE;
            default:
                final int i2 = ((Integer) obj).intValue();
                int iOrdinal2 = this.$specialPosition.ordinal();
                final Function1 function12 = this.$onPositionSelected;
                if (iOrdinal2 != 0) {
                    if (iOrdinal2 != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Here ordinal 1 adds two, so index 1 is reported as 3, while ordinal 0 passes
                    // the index unchanged.
                    function12.invoke(Integer.valueOf(i2 + 2));
                    return Unit.INSTANCE;
                }
                function12.invoke(Integer.valueOf(i2));
                return Unit.INSTANCE;
        }
    }
}
