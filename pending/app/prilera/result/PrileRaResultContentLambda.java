package app.prilera.result;

import androidx.compose.foundation.layout.IntrinsicSize;

import com.renneno.ecommerce.ui.modules.account.prilera.result.PrileRaResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import material.Dividers;

import uicore.Alignment;
import uicore.HorizontalAlignment;
import uicore.Modifier;
import uicore.ModifierCompanion;
import uicore.VerticalAlignment;

import uinode.ComposeNodeCompanion;

import runtime.Composer;
import runtime.ComposerUtils;
import runtime.CompositionLocals;

import layout.Arrangement;
import layout.LayoutModifiers;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import layout.RowScopeModifiers;
import layout.SizeModifiers;

/**
 * One class serves two callbacks over the same pair of sections; the constructor chosen fixes
 * kind.
 */
public final class PrileRaResultContentLambda
implements Function2 {
    public final int kind;
    public final TimingUi $firstSection;
    public final TimingUi $secondSection;

    public PrileRaResultContentLambda(TimingUi timingUi, TimingUi timingUi2) {
        this.kind = 0;
        this.$firstSection = timingUi;
        this.$secondSection = timingUi2;
    }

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
                    // Bit 0 marks a forced run; when bits 0-1 equal 2 nothing changed, and the
                    // body may be skipped.
                    if (composer_.shouldExecute(v & 1, (v & 3) != 2)) {
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        Modifier rowModifier = LayoutModifiers.padding(LayoutModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), IntrinsicSize.Min), 24, 16);
                        VerticalAlignment verticalAlignment = Alignment.CENTER_VERTICALLY;
                        // Row with both TimingColumns weighted 1 so they split the width equally;
                        // IntrinsicSize.Min height lets the divider fill exactly the taller
                        // column.
                        RowMeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.ROW_ARRANGEMENT, verticalAlignment, composer_, 54);
                        int compositeKeyHash = Long.hashCode(composer_.compositeKeyHash);
                        CompositionLocals localMap = composer_.currentCompositionLocalMap();
                        Modifier materialized = androidx.compose.ui.b_2.c(rowModifier, composer_);
                        ComposeNodeCompanion.INSTANCE.getClass();
                        Function0 constructor = androidx.compose.ui.node.d_2.b;
                        // A new node is created only while inserting; on recomposition the
                        // existing node is reused and updated.
                        composer_.startReusableNode();
                        if (composer_.inserting) {
                            composer_.createNode(constructor);
                        } else {
                            composer_.useNode();
                        }
                        ComposerUtils.set(measurePolicy, androidx.compose.ui.node.d_2.f, composer_);
                        ComposerUtils.set(localMap, androidx.compose.ui.node.d_2.e, composer_);
                        ComposerUtils.setCompositeKeyHash(composer_, compositeKeyHash, androidx.compose.ui.node.d_2.g);
                        ComposerUtils.applyUpdate(androidx.compose.ui.node.d_2.h, composer_);
                        ComposerUtils.set(materialized, androidx.compose.ui.node.d_2.d, composer_);
                        // The first section hugs the start edge and the second the end edge,
                        // mirroring each other around the divider.
                        HorizontalAlignment firstAlignment = Alignment.START;
                        Modifier firstModifier = RowScopeModifiers.weight(modifier, 1.0f);
                        PrileRaResultKt.TimingColumn(this.$firstSection, firstAlignment, firstModifier, composer_, 48);
                        Dividers.divider(SizeModifiers.fillMaxHeight(modifier, 1.0f), 0.0f, 0L, composer_, 6, 6);
                        HorizontalAlignment secondAlignment = Alignment.END;
                        Modifier secondModifier = RowScopeModifiers.weight(modifier, 1.0f);
                        PrileRaResultKt.TimingColumn(this.$secondSection, secondAlignment, secondModifier, composer_, 48);
                        composer_.end(true);
                    } else {
                        composer_.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer_ = (Composer) object;
                    ((Integer) object2).getClass();
                    // Fresh flags are used instead of the caller's, so TimingResults is not told
                    // to skip.
                    int changed = ComposerUtils.updateChangedFlags(1);
                    PrileRaResultKt.TimingResults(this.$firstSection, this.$secondSection, composer_, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
