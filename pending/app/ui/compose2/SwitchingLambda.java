/*
 * Renders one list through one of eight list composables chosen by switchId, so many call sites
 * can share one Function2 type. invoke casts the composer, then hands the stored items, the
 * composer and updateChangedFlags(1) to the chosen renderer and returns Unit. Ids 0 to 6 each have
 * their own case; any other value, negatives included, falls through to the gift-card stores list.
 */
package app.ui.compose2;

import java.util.List;

import app.callbacks.ProductComponents;
import app.composer.Composer;
import app.composer.ComposerUtils;
import app.util.ItemsRenderer;

import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListScreenKt;
import com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard.FiltersDashboardContentKt;
import com.renneno.ecommerce.ui.modules.account.rma.history.RmaHistoryScreenKt;
import com.renneno.ecommerce.ui.modules.account.prilera.ranking.PrileRaRankingContent;
import com.renneno.ecommerce.ui.modules.availabilityV2.AvailabilityV2Kt;
import com.renneno.ecommerce.ui.modules.giftcardlocator.GiftCardLocatorScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchingLambda implements Function2 {
    /**
     * Taken straight from the constructor argument, unlike CapturedLambda, so callers must pass
     * the intended id; 7 and 42 both render StoresList.
     */
    public final int switchId;
    /**
     * Handed unchanged to whichever renderer is chosen; as a raw List its element type is not
     * checked here.
     */
    public final List items;

    /**
     * Note the order: the id comes second and the list third.
     */
    public SwitchingLambda(int flags, int switchId, List items) {
        this.switchId = switchId;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switchId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Every case builds the renderer's flags from the constant 1, not from changedArg.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                RmaHistoryScreenKt.ReturnItemsList(this.items, composer, updateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                FiltersDashboardContentKt.ColorFilters(this.items, composer, updateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                ProductComponents.AvailabilityList(this.items, composer, updateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                AvailabilityV2Kt.AvailabilityItems(this.items, composer, updateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                // Case 4 goes through ItemsRenderer instead of a screen composable, with the same
                // three arguments.
                ItemsRenderer.renderItems(this.items, composer, updateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                OrderListScreenKt.OrderItemsList(this.items, composer, updateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                PrileRaRankingContent.renderStatsCards(this.items, composer, updateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            // Catches 7 and every value outside 0 to 6.
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                GiftCardLocatorScreenKt.StoresList(this.items, composer, updateChangedFlags);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
