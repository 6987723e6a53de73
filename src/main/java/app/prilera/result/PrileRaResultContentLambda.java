/*
 * Compose content for a result comparison that branches on a kind fixed by whichever constructor
 * built it. The two-argument constructor gives kind 0. Kind 0 emits one row layout node holding
 * the first section aligned to the start, a vertical divider, and the second section aligned to
 * the end. The three-argument constructor gives kind 1, which hands both sections to the
 * comparison composable. Both sections are held in final fields, and invoke reads them without
 * changing them.
 */
package app.prilera.result;

import androidx.compose.foundation.layout.IntrinsicSize;

import com.renneno.ecommerce.ui.modules.account.prilera.result.PrileRaResultKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.ComposeUnits;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Composer;
import app.compose.ComposeCompiled;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

public final class PrileRaResultContentLambda
implements Function2 {
    /**
     * 0 selects the row layout and 1 selects the comparison call. Only the constructors set it.
     */
    public final int kind;
    public final TimingUi $firstSection;
    public final TimingUi $secondSection;

    public PrileRaResultContentLambda(TimingUi timingUi, TimingUi timingUi2) {
        this.kind = 0;
        this.$firstSection = timingUi;
        this.$secondSection = timingUi2;
    }

    /**
     * The changed argument is not stored; this overload only picks kind 1.
     */
    public PrileRaResultContentLambda(TimingUi timingUi, TimingUi timingUi2, int changed) {
        this.kind = 1;
        this.$firstSection = timingUi;
        this.$secondSection = timingUi2;
    }

    // Kind 0 lays out both sections in a row split by a divider; any other kind recomposes the results
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer_ = (Composer) object;
                    int v = (Integer) object2;
                    // The row runs when the low two bits of v are not 2. Otherwise the composer
                    // decides from bit 0 whether it may skip. For example, v = 0 or 3 always runs,
                    // while v = 2 can fall through to skipToGroupEnd.
                    if (composer_.shouldExecute((v & 3) != 2, v & 1)) {
                        Modifier.Companion modifier = Modifier.Companion;
                        // Using IntrinsicSize.Min for the height lets the divider's fillMaxHeight
                        // stretch to the taller section rather than to the parent's full height.
                        Modifier rowModifier = ComposeUnits.padding(IntrinsicKt.height(SizeKt.fillMaxWidth(modifier, 1.0f), IntrinsicSize.Min), 24, 16);
                        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        MeasurePolicy measurePolicy = ComposeCompiled.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer_, 54);
                        // The key hash, current composition locals and materialized modifier are
                        // read before the node starts, so they can be written onto it once it
                        // exists.
                        int compositeKeyHash = Long.hashCode(composer_.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer_.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeCompiled.materializeModifier(rowModifier, composer_);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeCompiled.Constructor();
                        composer_.startReusableNode();
                        // A node is created only while inserting, as on the first composition. On
                        // recomposition the existing node is reused instead.
                        if (composer_.getInserting()) {
                            composer_.createNode(constructor);
                        } else {
                            composer_.useNode();
                        }
                        // Measure policy, locals, key hash, the deactivated-node reconcile step
                        // and finally the modifier are applied to the current node in this fixed
                        // order.
                        ComposeCompiled.set(composer_, measurePolicy, ComposeCompiled.SetMeasurePolicy());
                        ComposeCompiled.set(composer_, localMap, ComposeCompiled.SetResolvedCompositionLocals());
                        ComposeCompiled.set(composer_, compositeKeyHash, ComposeCompiled.SetCompositeKeyHash());
                        ComposeCompiled.reconcile(ComposeCompiled.ApplyOnDeactivatedNodeAssertion(), composer_);
                        ComposeCompiled.set(composer_, materialized, ComposeCompiled.SetModifier());
                        Alignment.Horizontal firstAlignment = Alignment.Companion.getStart();
                        // Both sections get weight 1 with fill true, so each takes half of the
                        // width left over after the divider.
                        Modifier firstModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0f, true);
                        PrileRaResultKtKt.JumpResultItem(this.$firstSection, firstAlignment, firstModifier, composer_, 48);
                        ComposeUnits.VerticalDivider(SizeKt.fillMaxHeight(modifier, 1.0f), 0.0f, 0L, composer_, 6, 6);
                        Alignment.Horizontal secondAlignment = Alignment.Companion.getEnd();
                        Modifier secondModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0f, true);
                        PrileRaResultKtKt.JumpResultItem(this.$secondSection, secondAlignment, secondModifier, composer_, 48);
                        // Closes the node opened by startReusableNode, so the two sections and the
                        // divider become its children.
                        composer_.endNode();
                    } else {
                        composer_.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer_ = (Composer) object;
                    ((Integer) object2).getClass();
                    // As in kind 0, the incoming integer is only cast. The flags passed on are
                    // rebuilt from the constant 1.
                    int changed = ComposeCompiled.updateChangedFlags(1);
                    PrileRaResultKtKt.ResultComparison(this.$firstSection, this.$secondSection, composer_, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
