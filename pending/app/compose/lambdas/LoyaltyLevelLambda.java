/*
 * Captures the full argument list of a loyalty level card so the card can be re-run later through
 * invoke with a fresh composer. The list is three levels, a string, two booleans, two callbacks
 * and three ints. invoke forwards every captured value in constructor order to
 * AccountComponents.loyaltyLevelCard and returns Unit.
 */
package app.compose.lambdas;

import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r5.Composer;

public final /* synthetic */ class LoyaltyLevelLambda implements Function2 {
    public final /* synthetic */ int $changed;
    public final /* synthetic */ int $default;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ Function0 $filterSet;
    public final /* synthetic */ LoyaltyLevel $level1;
    public final /* synthetic */ LoyaltyLevel $level2;
    public final /* synthetic */ LoyaltyLevel $level;
    public final /* synthetic */ String $selected;
    public final /* synthetic */ boolean $textColor;
    public final /* synthetic */ Function0 $this_collapseExpand;
    public final /* synthetic */ int $version;

    public /* synthetic */ LoyaltyLevelLambda(int version, int defaultFlags, LoyaltyLevel firstLevel, LoyaltyLevel level, LoyaltyLevel secondLevel, String selected, boolean enabled, boolean textColor, Function0 filterSet, Function0 collapseExpand, int changed) {
        this.$version = version;
        this.$default = defaultFlags;
        this.$level1 = firstLevel;
        // $level sits between the other two levels both here and in the call, so the middle level
        // argument of the constructor stays the middle one passed on.
        this.$level = level;
        this.$level2 = secondLevel;
        this.$selected = selected;
        this.$enabled = enabled;
        this.$textColor = textColor;
        this.$filterSet = filterSet;
        this.$this_collapseExpand = collapseExpand;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String selected = this.$selected;
        boolean enabled = this.$enabled;
        // Only $changed is altered before the call: bit 0 is set (0 becomes 1) and the result goes
        // through r5.i_2.A. $version and $default pass through unchanged.
        AccountComponents.loyaltyLevelCard(this.$version, this.$default, this.$level1, this.$level, this.$level2, selected, enabled, this.$textColor, this.$filterSet, this.$this_collapseExpand, composer, r5.i_2.A(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
