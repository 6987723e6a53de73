/*
 * Renders one row of a lazy list under Compose. invoke receives the item scope, the row index, the
 * composer and the changed bits, then looks the row's model up in items by index and emits it.
 * Kind 0 draws a store card, kind 1 a points-history entry, and any other kind a license row with
 * a remembered click callback. What state holds depends on kind: a list whose last index decides
 * padding (0), a LoyaltyHistoryUiState (1), or a LicensesViewModel (otherwise).
 */
package app.ecommerce.ui2;

import com.renneno.ecommerce.ui.modules.account.settings.licenses.LicensesViewModel;
import com.renneno.ecommerce.ui.modules.product.card.stores.ProductStoresComposablesKt;

import app.ui.DispatchCallable;
import common.LicenseListItem;
import app.ui5.LoyaltyHistoryScreens;
import functions.ComposeFunction4;
import layout.ModifierFactory;
import app.ui.support.LazyItemProvider;
import licenses.LibUiModel;
import app.ui.loyalty2.LoyaltyHistoryUiState;
import app.ui.loyalty2.PointsHistoryEntryUiModel;
import app.navigation.ProductStoreUiModel;
import runtime.Composer;
import runtime.ComposerEmpty;
import app.ui.pagecontainer.ContainerUtils;
import ui.Modifier;
import ui.ModifierCompanion;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// Lazy list item content; kind selects the list it renders.
public final class DispatchingComposable implements ComposeFunction4 {

    public final int kind;
    public final List items;
    public final Object state;

    public DispatchingComposable(List items, Object state, int kind) {
        this.kind = kind;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (kind) {
            case 0: {
                LazyItemProvider provider = (LazyItemProvider) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int changed = ((Number) p4).intValue();

                int n3;
                // When the caller left the provider bits (mask 6) unknown, the composer is asked,
                // and 4 (changed) or 2 (same) is recorded.
                if ((changed & 6) == 0) {
                    n3 = (composer.changed(provider) ? 4 : 2) | changed;
                } else {
                    n3 = changed;
                }
                // The index bits (mask 48) are filled the same way: 32 if the index changed, 16 if
                // not.
                if ((changed & 48) == 0) {
                    n3 |= composer.changedInt(index) ? 32 : 16;
                }

                // The body may be skipped only when (n3 & 147) equals 146, meaning bits 2, 16 and
                // 128 are set and bit 1 is clear. For example, with provider same (2), index same
                // (16) and 128 passed in by the caller, the result is 146. Otherwise the row is
                // emitted.
                if (composer.shouldExecute(n3 & 1, (n3 & 147) != 146)) {
                    ProductStoreUiModel store = (ProductStoreUiModel) items.get(index);
                    composer.startReplaceGroup(-527606070);

                    // state is cast to a List here. Every row except the last gets a modifier
                    // whose fourth padding value is 8, with the first three left to defaults (mask
                    // 7). With three stores, rows 0 and 1 are padded and row 2 is not.
                    int lastIdx = CollectionsKt.getLastIndex((List) state);
                    boolean notLast = index != lastIdx;

                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    Modifier modifier;
                    if (notLast) {
                        Modifier m = ModifierFactory.paddingDefaults(companion, 0.0F, 0.0F, 0.0F, 8, 7);
                        modifier = LazyItemProvider.itemModifier(provider, m);
                    } else {
                        modifier = LazyItemProvider.itemModifier(provider, companion);
                    }

                    ProductStoresComposablesKt.showStoreCard(
                            store, modifier, composer, 0);
                    composer.end(false);
                } else {
                    // When nothing relevant changed, the previous output of this row's group is
                    // kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LazyItemProvider provider = (LazyItemProvider) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int changed = ((Number) p4).intValue();

                int n3;
                if ((changed & 6) == 0) {
                    n3 = (composer.changed(provider) ? 4 : 2) | changed;
                } else {
                    n3 = changed;
                }
                if ((changed & 48) == 0) {
                    n3 |= composer.changedInt(index) ? 32 : 16;
                }

                if (composer.shouldExecute(n3 & 1, (n3 & 147) != 146)) {
                    PointsHistoryEntryUiModel entry = (PointsHistoryEntryUiModel) items.get(index);
                    composer.startReplaceGroup(-1363287636);

                    LoyaltyHistoryScreens.PointsHistoryEntry(entry, composer, 0);

                    // The last index comes from state's historyEntries rather than from state
                    // itself. Every entry before the last is followed by an 8-unit vertical
                    // spacer.
                    int lastIndex = CollectionsKt.getLastIndex(((LoyaltyHistoryUiState) state).historyEntries);
                    if (index != lastIndex) {
                        // Each outcome opens its own group key, so the composer tracks the spacer
                        // and no-spacer cases as separate groups.
                        composer.startReplaceGroup(-1363194420);
                        ContainerUtils.verticalSpacer(ModifierCompanion.INSTANCE, 8, composer, false);
                    } else {
                        composer.startReplaceGroup(-1365570756);
                        composer.end(false);
                    }
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemProvider provider = (LazyItemProvider) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int changed = ((Number) p4).intValue();
                // This cast runs before the skip check, so a state of another type throws even
                // when the row would be skipped.
                LicensesViewModel viewModel = (LicensesViewModel) state;

                int n3;
                if ((changed & 6) == 0) {
                    n3 = (composer.changed(provider) ? 4 : 2) | changed;
                } else {
                    n3 = changed;
                }
                if ((changed & 48) == 0) {
                    n3 |= composer.changedInt(index) ? 32 : 16;
                }

                if (composer.shouldExecute(n3 & 1, (n3 & 147) != 146)) {
                    LibUiModel lib = (LibUiModel) items.get(index);
                    composer.startReplaceGroup(1318469869);

                    String name = lib.name;

                    // The non-short-circuit | makes both change checks run every time, so each
                    // records its value in the composer. The callback is rebuilt when the view
                    // model instance or lib changed, or on first composition while the slot still
                    // holds ComposerEmpty.Empty. Otherwise the remembered object is reused.
                    boolean recompose =
                            composer.changedInstance(viewModel)
                            | composer.changed(lib);
                    Object next = composer.rememberedValue();
                    if (recompose || next == ComposerEmpty.Empty) {
                        // The new callback carries viewModel and lib, and is stored so later
                        // compositions return it from rememberedValue.
                        next = new DispatchCallable(10, viewModel, lib);
                        composer.updateRememberedValue(next);
                    }

                    // Only the library's name and the remembered callback reach the row; lib
                    // itself is not passed.
                    LicenseListItem.show(
                            0, name, (Function0) next, composer);
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
