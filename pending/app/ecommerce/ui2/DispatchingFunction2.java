/*
 * Adapts several two-argument composable callbacks, taking a composer and changed flags, into one
 * class: kind picks the body, and payload plus flag supply its arguments. Kinds 0 to 2 forward to
 * an existing composable, passing flag and payload through. The default branch, which the third
 * constructor selects with kind 3, lays out a padded, vertically centred row with a cancel status
 * section, a 12-unit spacer and the cancel reason in semi-bold black text.
 */
package app.ecommerce.ui2;

import com.renneno.ecommerce.data.api.models.CancelReason;
import com.renneno.ecommerce.ui.modules.account.composables.AccountEventsCalendarKt;
import com.renneno.ecommerce.ui.modules.product.card.stores.ProductStoresComposablesKt;

import app.compose.lambdas.CalendarItem;
import font.FontWeight;
import layout.Arrangement;
import layout.BoxLayout;
import layout.BoxMeasureScope;
import layout.ModifierFactory;
import layout.SizeModifiers;
import app.ui.layout.Text;
import node.ComposeNodeCompanion;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.CompositionContext;
import text.TextStyle2;
import theme.AppColors;
import theme.AppTextStyles;
import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.VerticalAlignment;
import app.util.CancelOrderScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Runs one of several composable bodies, chosen by kind.
public final class DispatchingFunction2 implements Function2 {

    public final int kind;
    public final Object payload;
    public final boolean flag;

    /**
     * dummy is not stored; kind is taken as given.
     */
    public DispatchingFunction2(Object payload, boolean flag, int dummy, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * The kind parameter is not read; this constructor always sets kind 0, so payload must be a
     * Modifier for the store-availability body.
     */
    public DispatchingFunction2(int kind, Modifier payload, boolean flag) {
        this.kind = 0;
        this.flag = flag;
        this.payload = payload;
    }

    /**
     * Always sets kind 3, whose default branch casts payload back to CancelReason.
     */
    public DispatchingFunction2(boolean flag, CancelReason payload) {
        this.kind = 3;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Modifier param1 = (Modifier) payload;
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                // The callee gets flags computed from the constant 1, so its changed mask never
                // depends on the caller's p2.
                int changed = ComposerUtils.updateChangedFlags(1);
                ProductStoresComposablesKt.showEmptyAvailability(flag, param1, c, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.foundation.text.selection.j_2 param1 =
                        (androidx.compose.foundation.text.selection.j_2) payload;
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                androidx.compose.foundation.text.c_2.c(param1, flag, c, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                CalendarItem param1 = (CalendarItem) payload;
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                int changed = ComposerUtils.updateChangedFlags(1);
                AccountEventsCalendarKt.EventRow(param1, flag, c, changed);
                return Unit.INSTANCE;
            }
            default: {
                CancelReason cancelReason = (CancelReason) payload;
                Composer composer = (Composer) p1;
                // Only this branch uses p2. The body may be skipped only when (i & 3) is 2, that
                // is bit 2 set and bit 1 clear; any other value runs it.
                int i = (Integer) p2;
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    VerticalAlignment tl =
                            Alignment.CenterVertically;
                    ModifierCompanion companion =
                            ModifierCompanion.INSTANCE;
                    Modifier m =
                            ModifierFactory.padding(companion, 16);
                    BoxMeasureScope arrangedBox =
                            BoxLayout.measurePolicy(
                                    Arrangement.Start, tl, composer, 0x30);
                    // compoundKeyHash is a long, and Long.hashCode folds it to the int stored on
                    // the node as its composite key hash.
                    int compKey = Long.hashCode(composer.compoundKeyHash);
                    CompositionContext comp =
                            composer.currentCompositionLocalMap();
                    Modifier embedded =
                            androidx.compose.ui.b_2.c(m, composer);
                    ComposeNodeCompanion.INSTANCE.getClass();
                    Function0 factory =
                            androidx.compose.ui.node.d_2.b;
                    // When composer.inserting is true a new node is created from factory;
                    // otherwise the existing node is reused. The set calls that follow then store
                    // arrangedBox, comp, compKey and embedded on it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposerUtils.set(arrangedBox, androidx.compose.ui.node.d_2.f, composer);
                    ComposerUtils.set(comp, androidx.compose.ui.node.d_2.e, composer);
                    ComposerUtils.setCompositeKeyHash(
                            composer, compKey, androidx.compose.ui.node.d_2.g);
                    ComposerUtils.runUpdate(androidx.compose.ui.node.d_2.h, composer);
                    ComposerUtils.set(embedded, androidx.compose.ui.node.d_2.d, composer);
                    // Children are emitted in this order, which is their start-to-end order in the
                    // row: the status section using flag, a 12-wide spacer, then the reason text.
                    CancelOrderScreens.CancelStatusSection(0, composer, flag);
                    ModifierFactory.spacer(
                            SizeModifiers.width(companion, 12),
                            composer);
                    String reason = cancelReason.reason;
                    // The reason's style is derived from bodyMedium with FontWeight.SemiBold; the
                    // other values passed are zero or null.
                    TextStyle2 copy =
                            TextStyle2.copy(
                                    AppTextStyles.bodyMedium, 0L, 0L, FontWeight.SemiBold, null,
                                    0L, null, 0, 0L, null, null, 0, 0xFFFFFB);
                    Text.render(reason, null,
                            AppColors.Black,
                            null, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, copy,
                            composer, 0x180, 0, 0x1FFFA);
                    // Closes the node opened by startReusableNode, and must stay paired with it.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
