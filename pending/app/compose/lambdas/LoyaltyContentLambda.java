/*
 * Packs the arguments of one of two composable calls so they can be replayed later as a
 * two-argument function that takes a composer and an int. Each constructor fills the same shared
 * fields and stores in $textColor which call it was built for: 0 for the loyalty level
 * description, 1 for the expandable row. invoke switches on that value. The generic Object fields
 * hold three levels in one shape, and a click callback, a number and a label in the other.
 */
package app.compose.lambdas;

import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r5.Composer;

public final /* synthetic */ class LoyaltyContentLambda implements Function2 {
    public final /* synthetic */ int $changed;
    public final /* synthetic */ int $default;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ Object $filterSet;
    public final /* synthetic */ Object $level1;
    public final /* synthetic */ Object $level2;
    public final /* synthetic */ String $text;
    public final /* synthetic */ boolean $selected;
    public final /* synthetic */ int $textColor;

    public /* synthetic */ LoyaltyContentLambda(LoyaltyLevel loyaltyLevel, LoyaltyLevel firstLevel, LoyaltyLevel secondLevel, String text, boolean enabled, boolean selected, int defaultFlags, int changed) {
        // Selector 0 sends invoke to loyaltyLevelDescription. The three Object fields must then
        // hold LoyaltyLevel values, or the casts there fail.
        this.$textColor = 0;
        this.$filterSet = loyaltyLevel;
        this.$level1 = firstLevel;
        this.$level2 = secondLevel;
        this.$text = text;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$default = defaultFlags;
        this.$changed = changed;
    }

    public /* synthetic */ LoyaltyContentLambda(String text, Function0 onClick, Integer number, String label, boolean enabled, boolean selected, int defaultFlags, int changed) {
        // Selector 1 sends invoke to expandableRow, as does any non-zero value. $filterSet then
        // holds the click callback, $level1 the number and $level2 the label.
        this.$textColor = 1;
        this.$text = text;
        this.$filterSet = onClick;
        this.$level1 = number;
        this.$level2 = label;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$default = defaultFlags;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$textColor) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The flags passed on come from the captured $changed with bit 0 forced on (6
                // becomes 7, 7 stays 7) and then go through r5.i_2.A. The second invoke argument
                // does not feed into them.
                int changedFlags = r5.i_2.A(this.$changed | 1);
                AccountComponents.loyaltyLevelDescription((LoyaltyLevel) this.$filterSet, (LoyaltyLevel) this.$level1, (LoyaltyLevel) this.$level2, this.$text, this.$enabled, this.$selected, this.$default, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer rowComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                String text = this.$text;
                Function0 onClick = (Function0) this.$filterSet;
                Integer number = (Integer) this.$level1;
                String label = (String) this.$level2;
                // In this shape the two ints swap roles. $default with bit 0 set goes through
                // r5.i_2.A as the row's flags, while $changed goes out unchanged in the last
                // position.
                int rowChangedFlags = r5.i_2.A(this.$default | 1);
                AccountComponents.expandableRow(text, onClick, number, label, this.$enabled, this.$selected, rowComposer, rowChangedFlags, this.$changed);
                return Unit.INSTANCE;
        }
    }
}
