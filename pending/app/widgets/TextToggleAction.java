/*
 * Composable-content callback that draws one selectable text row or chip, choosing among seven
 * composables by variant. Every branch passes the same text, selected flag and click callback, the
 * Composer from the first invoke argument, and flags built from 1, so the variants differ only in
 * which composable draws.
 */
package app.widgets;

import com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonScreenKt;
import com.renneno.ecommerce.ui.modules.account.rma.claim.solution.ClaimSolutionDialogKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.reason.selectreason.ReturnSelectReasonDialogKt;
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.date.ReturnDateDialogKt;

import app.callbacks.ProductComponents;
import app.compose.Composer;
import app.compose.ComposerUtils;
import app.util.IconResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextToggleAction implements Function2 {

    // Selects which of the merged callback bodies runs.
    public final int variant;
    public final Function0 $onClick;
    public final boolean $selected;
    public final String $text;

    /**
     * The second int becomes variant; text, onClick and selected follow in that order, unlike the
     * field order, so check call sites against it.
     */
    public TextToggleAction(int i, int i2, String str, Function0 function0, boolean z) {
        this.variant = i2;
        this.$text = str;
        this.$selected = z;
        this.$onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast runs before the switch, so a non-Composer argument fails whatever the variant.
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // Variants 0 to 2 draw a taxonomy tab, a generic selectable item and a product
                // size chip.
                TaxonomyTabsComposables.TabItem(this.$text, this.$selected, this.$onClick, composer, ComposerUtils.updateFlags(1));
                return Unit.INSTANCE;
            case 1:
                IconResources.SelectableItem(this.$text, this.$selected, this.$onClick, composer, ComposerUtils.updateFlags(1));
                return Unit.INSTANCE;
            case 2:
                ProductComponents.ProductSizeChip(this.$text, this.$selected, this.$onClick, composer, ComposerUtils.updateFlags(1));
                return Unit.INSTANCE;
            case 3:
                // Variants 3 to 5 draw return-reason, return-date and claim-reason rows.
                ReturnSelectReasonDialogKt.ReturnReasonItem(this.$text, this.$selected, this.$onClick, composer, ComposerUtils.updateFlags(1));
                return Unit.INSTANCE;
            case 4:
                ReturnDateDialogKt.ReturnDateItem(this.$text, this.$selected, this.$onClick, composer, ComposerUtils.updateFlags(1));
                return Unit.INSTANCE;
            case 5:
                ClaimReasonScreenKt.ClaimReasonOption(this.$text, this.$selected, this.$onClick, composer, ComposerUtils.updateFlags(1));
                return Unit.INSTANCE;
            default:
                // Variant 6 and any unlisted value, negatives included, draw a claim solution
                // item.
                ClaimSolutionDialogKt.SolutionItem(this.$text, this.$selected, this.$onClick, composer, ComposerUtils.updateFlags(1));
                return Unit.INSTANCE;
        }
    }
}
