/*
 * Composable-content callback that, when invoked with a Composer, draws one of two tab layouts
 * from captured items, selection callback and modifier. The constructor used fixes the variant,
 * and with it whether the stored int acts as a selected index or as flag bits.
 */
package app.widgets;

import app.compose.Composer;
import app.compose.ComposerUtils;
import app.layout.Modifier;

import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemsCallbackAction implements Function2 {

    // Selects which of the merged callback bodies runs.
    public final int variant;
    public final Function1 $onItemSelected;
    public final Modifier $modifier;
    public final List $items;
    public final int $selectedIndex;

    /**
     * Sets variant 0; the int becomes the selected index given to TaxonomyTabs.
     */
    public ItemsCallbackAction(List list, int i, Function1 function1, Modifier modifier, int i2) {
        this.variant = 0;
        this.$items = list;
        this.$selectedIndex = i;
        this.$onItemSelected = function1;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The Composer is the first invoke argument; the flags come from the constant
                // 3073, not from captured state.
                TaxonomyTabsComposables.TaxonomyTabs(this.$items, this.$selectedIndex, this.$onItemSelected, this.$modifier, (Composer) obj, ComposerUtils.updateFlags(3073));
                return Unit.INSTANCE;
            default:
                List list = this.$items;
                Function1 function1 = this.$onItemSelected;
                Modifier modifier = this.$modifier;
                int i = this.$selectedIndex;
                // Here the stored int is flag bits, not an index: it is OR-ed with 1 before
                // updateFlags, so 0 becomes 1 and 6 becomes 7.
                CouponListScreenKt.GroupTabsWithPager(list, function1, modifier, (Composer) obj, ComposerUtils.updateFlags(i | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets variant 1; its int lands in $selectedIndex, which the default branch uses as flags.
     */
    public ItemsCallbackAction(List list, Function1 function1, Modifier modifier, int i) {
        this.variant = 1;
        this.$items = list;
        this.$onItemSelected = function1;
        this.$modifier = modifier;
        this.$selectedIndex = i;
    }
}
