/*
 * Builds the tab rows and small widgets of several account, wishlist, loyalty, coupon and
 * gift-card screens from one Function2 that holds a selected index and a callback. invoke switches
 * on switchId. The row cases walk an enum's entries and mark the tab whose position equals
 * selectedIndex. They remember one click action per tab, rebuilt only when the callback or entry
 * changes, and emit TabKt.Tab with a content lambda; they skip their body when shouldExecute says
 * so. The remaining cases forward the index and callback to a single composable.
 */
package app.ui.compose2;

import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsPageType;
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType;
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoComposables;
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoTab;
import com.renneno.ecommerce.ui.modules.account.orders.addreview.AddReviewScreenKt;
import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListPageType;
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryPageType;
import com.renneno.ecommerce.ui.modules.account.prilera.start.PrileRaStartScreenKt;
import com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorTab;
import com.renneno.ecommerce.ui.modules.wishlist.WishlistFilter;
import com.renneno.ecommerce.ui.modules.wishlist.WishlistScreens;

import kotlin.Unit;
import kotlin.collections.a0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.agreement.TabContentLambda;
import app.loyalty.info.UiCallback;
import app.ui.ActionRunner;
import app.ui.layout.TabKt;
import app.widgets.IntValueAction;

import app.clicks.ItemClickLambda;

import app.composer.Composer;
import app.composer.ComposerEmpty;
import app.composer.ComposerUtils;

import app.layout.ModifierFactory;

import app.modifier.ModifierCompanion;

import app.composable.ComposableLambdaFactory;

public final class TabListContent implements Function2 {
    /**
     * In the tab-row cases, the position of the highlighted tab; in cases 2 and 6, the widget's
     * first argument; in cases 3 and 9, OR'd with 1 to form the flag mask. A value outside the
     * entry range highlights no tab.
     */
    public final int selectedIndex;
    /**
     * Picks the invoke branch and comes from the caller, so 10 and up, and negatives, reach the
     * gift-card tab row in default.
     */
    public final int switchId;
    /**
     * Wrapped per tab into the remembered click action and compared on every pass, so a new
     * callback replaces the stored actions.
     */
    public final Function1 onSelect;

    /**
     * Arguments in order: index, callback, id.
     */
    public TabListContent(int selectedIndex, Function1 onSelect, int switchId) {
        this.switchId = switchId;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switchId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The low two bits of changedArg drive the skip choice: 2 gives shouldExecute(0,
                // false), 3 gives shouldExecute(1, true). A false result sends control to
                // skipToGroupEnd instead of the loop.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    int index = 0;
                    // Tabs follow the enum's declared order, so index equals the entry's position
                    // and can be compared with selectedIndex directly.
                    for (RmaHistoryPageType type : RmaHistoryPageType.getEntries()) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            a0.o();
                            throw null;
                        }
                        // With selectedIndex 1, only the second entry is selected and every other
                        // tab gets false.
                        boolean selected = index == this.selectedIndex;
                        // Bitwise | instead of || makes both checks run on every pass, even when
                        // the first already reports a change.
                        boolean changed = composer.changed(this.onSelect) | composer.changedInt(type.ordinal());
                        Object rememberedValue = composer.rememberedValue();
                        // The cached action is rebuilt when the callback or the entry changed, or
                        // when nothing is stored yet (ComposerEmpty.Empty). Otherwise the earlier
                        // instance is reused, so Tab gets the same onClick object.
                        if (changed || rememberedValue == ComposerEmpty.Empty) {
                            rememberedValue = new ActionRunner(12, this.onSelect, type);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // Tab receives the selected flag, the remembered action cast to Function0,
                        // no modifier and a content lambda keyed by a fixed number and built from
                        // the entry and its selected state; the two trailing ints are constants
                        // passed unchanged.
                        TabKt.Tab(selected, (Function0) rememberedValue, null, false, 0L, 0L, ComposableLambdaFactory.composableLambda(-1865693360, new TabContentLambda(type, selected, 1), composer), composer, 12582912, 124);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                // Every branch returns Unit, since Function2 requires an Object result.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    int index = 0;
                    // This row differs from the others: it keys the remembered action on the loop
                    // index instead of an ordinal, builds it with IntValueAction from that index,
                    // and pads each tab by 16 through ModifierFactory.padding.
                    for (WishlistFilter filter : WishlistFilter.getEntries()) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            a0.o();
                            throw null;
                        }
                        boolean selected = index == this.selectedIndex;
                        boolean changed = composer.changed(this.onSelect) | composer.changedInt(index);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmpty.Empty) {
                            rememberedValue = new IntValueAction(this.onSelect, index, 3);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        TabKt.Tab(selected, (Function0) rememberedValue, ModifierFactory.padding(ModifierCompanion.Default, 16, 0.0f, 2), false, 0L, 0L, ComposableLambdaFactory.composableLambda(-1334525542, new TabContentLambda(filter, selected, 3), composer), composer, 12583296, 120);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // A single chip, not a row: index and callback go straight to WishlistFilterChip, with
            // flags built from 1.
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                WishlistScreens.WishlistFilterChip(this.selectedIndex, this.onSelect, composer, updateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            // Here selectedIndex carries a flag mask, not a position: 6 becomes
            // updateChangedFlags(7). FaqSection receives only the callback.
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.selectedIndex | 1);
                LoyaltyInfoComposables.FaqSection(this.onSelect, composer, updateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            // Same row pattern over LoyaltyInfoTab, with a UiCallback built with 0 as the click
            // action.
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    int index = 0;
                    for (LoyaltyInfoTab tab : LoyaltyInfoTab.getEntries()) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            a0.o();
                            throw null;
                        }
                        boolean selected = index == this.selectedIndex;
                        boolean changed = composer.changed(this.onSelect) | composer.changedInt(tab.ordinal());
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmpty.Empty) {
                            rememberedValue = new UiCallback(0, this.onSelect, tab);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        TabKt.Tab(selected, (Function0) rememberedValue, null, false, 0L, 0L, ComposableLambdaFactory.composableLambda(-1572057696, new TabContentLambda(tab, selected, 5), composer), composer, 12582912, 124);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Coupon page tabs; the click action is a UiCallback built with 2.
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    int index = 0;
                    for (AccountCouponsPageType type : AccountCouponsPageType.getEntries()) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            a0.o();
                            throw null;
                        }
                        boolean selected = index == this.selectedIndex;
                        boolean changed = composer.changed(this.onSelect) | composer.changedInt(type.ordinal());
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmpty.Empty) {
                            rememberedValue = new UiCallback(2, this.onSelect, type);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        TabKt.Tab(selected, (Function0) rememberedValue, null, false, 0L, 0L, ComposableLambdaFactory.composableLambda(23204199, new TabContentLambda(type, selected, 6), composer), composer, 12582912, 124);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // RatingStars receives selectedIndex unchanged as its first argument, together with
            // the callback.
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                AddReviewScreenKt.RatingStars(this.selectedIndex, this.onSelect, composer, updateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            // Coupon group tabs; the click action is an ItemClickLambda built with 3.
            case 7: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    int index = 0;
                    for (CouponGroupType type : CouponGroupType.getEntries()) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            a0.o();
                            throw null;
                        }
                        boolean selected = index == this.selectedIndex;
                        boolean changed = composer.changed(this.onSelect) | composer.changedInt(type.ordinal());
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmpty.Empty) {
                            rememberedValue = new ItemClickLambda(3, this.onSelect, type);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        TabKt.Tab(selected, (Function0) rememberedValue, null, false, 0L, 0L, ComposableLambdaFactory.composableLambda(480298444, new TabContentLambda(type, selected, 8), composer), composer, 12582912, 124);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Order list tabs, with an ItemClickLambda built with 13 as the click action.
            case 8: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    int index = 0;
                    for (OrderListPageType type : OrderListPageType.getEntries()) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            a0.o();
                            throw null;
                        }
                        boolean selected = index == this.selectedIndex;
                        boolean changed = composer.changed(this.onSelect) | composer.changedInt(type.ordinal());
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmpty.Empty) {
                            rememberedValue = new ItemClickLambda(13, this.onSelect, type);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        TabKt.Tab(selected, (Function0) rememberedValue, null, false, 0L, 0L, ComposableLambdaFactory.composableLambda(1866595007, new TabContentLambda(type, selected, 9), composer), composer, 12582912, 124);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // As in case 3, selectedIndex is OR'd with 1 to form the flag mask given to
            // PrileRaStartScaffold.
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.selectedIndex | 1);
                PrileRaStartScreenKt.PrileRaStartScaffold(this.onSelect, composer, updateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            // Gift-card locator tabs, reached by every id not listed above.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    int index = 0;
                    for (GiftCardLocatorTab tab : GiftCardLocatorTab.getEntries()) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            a0.o();
                            throw null;
                        }
                        boolean selected = index == this.selectedIndex;
                        boolean changed = composer.changed(this.onSelect) | composer.changedInt(tab.ordinal());
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerEmpty.Empty) {
                            rememberedValue = new ItemClickLambda(29, this.onSelect, tab);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        TabKt.Tab(selected, (Function0) rememberedValue, null, false, 0L, 0L, ComposableLambdaFactory.composableLambda(1577993051, new TabContentLambda(tab, selected, 12), composer), composer, 12582912, 124);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets the same three fields as the first constructor; parameters run index, callback, an
     * extra int, then id.
     */
    public TabListContent(int selectedIndex, Function1 onSelect, int flags, int switchId) {
        this.switchId = switchId;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
    }

    /**
     * The callback comes first here; the stored fields match the other constructors.
     */
    public TabListContent(Function1 onSelect, int selectedIndex, int switchId) {
        this.switchId = switchId;
        this.onSelect = onSelect;
        this.selectedIndex = selectedIndex;
    }
}
