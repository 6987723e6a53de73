/*
 * Renders one cell of a basketball ranking grid as a Compose box holding a single text. The row
 * and column indices arrive with the composer and its changed flags. Row 0, or any row past the
 * end of $rankings, shows column header labels; other rows show fields of the ranking at rowIdx -
 * 1. The background highlights the team whose id equals $teamId, and each cell gets a click
 * handler remembered per row.
 */
package app.basketball.ui;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import app.functions.ComposeFunction4;
import app.ui.KindedFunction;
import app.ui.layout.Text;

import com.renneno.ecommerce.data.api.models.BasketballRanking;

import compose.foundation.BackgroundKt;
import compose.graphics.BitmapAccessor;
import compose.graphics.ComposeColorSpec;
import compose.layout.BoxKt;
import compose.layout.Paddings;
import compose.layout.SizeModifiers;
import compose.measure.MeasurePolicy;
import compose.modifiers.ModifierHelper;
import compose.node.ComposeNodeCompanion;
import compose.runtime.Composer;
import compose.runtime.ComposerEmpty;
import compose.runtime.ComposerUtils;
import compose.runtime.CompositionLocalMap;
import compose.text.ComposeLambda;
import compose.ui.Alignment;
import compose.ui.Alignments;
import compose.ui.Modifier;
import compose.ui.ModifierCompanion;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import theme.AppColors;
import theme.AppTextStyles;

// Draws one cell of the basketball ranking table; row 0 holds the column headers.
public final class BasketballRankingRow implements ComposeFunction4 {
    /**
     * Ranking entries in table order; the entry for row r sits at index r - 1 because row 0 is the
     * header.
     */
    public final List $rankings;

    public final int $teamId;

    public BasketballRankingRow(List list, int i) {
        this.$rankings = list;
        this.$teamId = i;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        int rowIdx = (Integer) o;
        int i = (Integer) o1;
        Composer composer = (Composer) o2;
        int changed = (Integer) o3;
        int flags;
        // When the caller has not already recorded whether rowIdx changed, the composer is asked:
        // 4 means changed and 2 unchanged; the column index gets the same treatment with 32 and
        // 16.
        if ((changed & 6) == 0) {
            flags = (composer.changed(rowIdx) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(i) ? 32 : 16;
        }
        // The body runs unless the flags show nothing to redraw; otherwise skipToGroupEnd keeps
        // this cell's previous output.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            // getOrNull turns both row 0 (index -1) and rows beyond the list into null, so those
            // rows take the header branch; for example rowIdx 3 reads the entry at index 2.
            BasketballRanking basketballRanking = (BasketballRanking) CollectionsKt.getOrNull(this.$rankings, rowIdx - 1);
            String string;
            if (basketballRanking == null) {
                switch (i) {
                    case 0:
                        string = "M";
                        break;
                    case 1:
                        string = "DRUŻYNA";
                        break;
                    case 2:
                        string = "PKT";
                        break;
                    case 3:
                        string = "MECZE";
                        break;
                    case 4:
                        string = "ZW";
                        break;
                    case 5:
                        string = "PO";
                        break;
                    case 6:
                        string = "ZDOB";
                        break;
                    case 7:
                        string = "STRAC";
                        break;
                    default:
                        string = "d";
                        break;
                }
            } else {
                switch (i) {
                    case 0:
                        // Column 0 prints the row index as the position, so row 3 shows "3" rather
                        // than a stored field.
                        string = String.valueOf(rowIdx);
                        break;
                    case 1:
                        string = basketballRanking.teamName;
                        break;
                    case 2:
                        string = String.valueOf(basketballRanking.points);
                        break;
                    case 3:
                        string = String.valueOf(basketballRanking.matches);
                        break;
                    case 4:
                        string = String.valueOf(basketballRanking.wins);
                        break;
                    case 5:
                        string = String.valueOf(basketballRanking.rankOrder);
                        break;
                    case 6:
                        string = String.valueOf(basketballRanking.scored);
                        break;
                    case 7:
                        string = String.valueOf(basketballRanking.conceded);
                        break;
                    default:
                        string = "-";
                        break;
                }
            }
            Alignment alignment = Alignments.cellAlignment;
            // Header cells use Swatch3, the data row whose teamId matches $teamId uses Swatch25,
            // and every other data row uses Swatch8.
            long background = basketballRanking == null ? AppColors.Swatch3 : basketballRanking.teamId == this.$teamId ? AppColors.Swatch25 : AppColors.Swatch8;
            ComposeColorSpec shape = BitmapAccessor.rectangle;
            // The background is applied first, then a minimum height of 52 for the header row or
            // 56 for data rows, then a minimum width of 56.
            Modifier modifierSizeIn = SizeModifiers.widthIn(SizeModifiers.heightIn(BackgroundKt.background(ModifierCompanion.INSTANCE, background, shape), rowIdx == 0 ? (float) 52 : 56, 0.0F, 2), 56, 0.0F, 2);
            // Nonzero only when the row-index bits of the flags equal 4, meaning the row was
            // reported changed.
            int rowChanged = (flags & 0xe) == 4 ? 1 : 0;
            Object nextSlot = composer.rememberedValue();
            // The click handler is rebuilt from rowIdx only when the row changed or nothing is
            // stored yet, so recompositions of the same row reuse one instance.
            if (rowChanged != 0 || nextSlot == ComposerEmpty.INSTANCE) {
                nextSlot = new KindedFunction(rowIdx, 2);
                composer.updateRememberedValue(nextSlot);
            }
            // Padding comes after clickable, so the whole sized background stays the click target
            // while the text sits 8 inside it.
            Modifier modifierPadding = Paddings.padding(ModifierHelper.clickable(modifierSizeIn, (Function1) nextSlot), 8);
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(alignment, false);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(modifierPadding, composer);
            ComposeNodeCompanion.INSTANCE.getClass();
            Function0 constructor = ComposeUiNode.Constructor;
            // A layout node is created on first composition and reused afterwards; the setters
            // below must run between startReusableNode and end(true), which closes the node after
            // its Text child.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer);
            ComposerUtils.set(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer);
            ComposerUtils.setCompositeKeyHash(composer, compoundKeyHash, ComposeUiNode.SetCompositeKeyHash);
            ComposerUtils.reconcile(ComposeUiNode.ApplyOnDeviceReset, composer);
            ComposerUtils.set(materialized, ComposeUiNode.SetModifier, composer);
            // Data cells draw their text in Swatch9 and header cells in Black.
            Text.Text(string, null, basketballRanking != null ? AppColors.Swatch9 : AppColors.Black, null, 0L, null, null, null, 0L, null, new ComposeLambda(3),
                    0L, 0, false, 0, 0, i == 1 && rowIdx != 0 ? AppTextStyles.labelLarge : AppTextStyles.labelLarge, composer, 0, 0, 130042);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
