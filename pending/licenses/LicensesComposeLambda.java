/*
 * Draws the licences screen content, with two behaviours chosen by the variant the constructor
 * sets. Variant 0 renders a text field labelled with the open-source settings string and gives it
 * a click callback bound to the view model. Variant 1 hands the view model and a composable lambda
 * to a preview helper. Both return Unit, as a Compose content lambda must.
 */
package licenses;

import app.ui.callbacks.ClickFunction;

import app.ui.compose4.AppTextFieldKt;

import com.renneno.ecommerce.ui.modules.account.settings.licenses.LicensesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import composeruntime.ComposerEmpty;
import composeruntime.ComposerUtils;
import composeruntime.Composer;

import pl.com.renneno.ecommerce.R;

import app.util.StringResources;

import app.ui.util.LicensesPreviewHelper;

public final class LicensesComposeLambda implements Function2 {
    /**
     * Fixed at construction: 0 from the one-argument constructor, 1 from the two-argument one.
     */
    public final int variant;
    public final LicensesViewModel viewModel;

    public LicensesComposeLambda(LicensesViewModel licensesViewModel0) {
        this.variant = 0;
        this.viewModel = licensesViewModel0;
    }

    /**
     * The int only selects this overload to get variant 1; its value is not stored.
     */
    public LicensesComposeLambda(LicensesViewModel licensesViewModel0, int v) {
        this.variant = 1;
        this.viewModel = licensesViewModel0;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        switch(this.variant) {
            case 0: {
                Composer composer0 = (Composer)object0;
                int v = (int)(((Integer)object1));
                // Passes the low bit of the flags and whether their low two bits differ from 2;
                // with flags 2 the second test is false, and when the composer says no, the whole
                // group is skipped.
                if(composer0.shouldExecute(v & 1, (v & 3) != 2)) {
                    String s = StringResources.stringResource(R.string.settings_open_source, composer0);
                    boolean z = composer0.changed(this.viewModel);
                    // Reuses the remembered click callback across recompositions and builds a new
                    // one only when the slot is empty or the view model instance changed.
                    Object object2 = composer0.rememberedValue();
                    if(z || object2 == ComposerEmpty.EMPTY) {
                        object2 = new ClickFunction(14, this.viewModel);
                        composer0.updateRememberedValue(object2);
                    }
                    AppTextFieldKt.AppTextField(((Function0)object2), s, null, 0, false, null, null, null, composer0, 0, 0xFC);
                }
                else {
                    composer0.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer1 = (Composer)object0;
                ((Integer)object1).intValue();
                // The incoming flags are read but not used to skip; the preview always runs.
                LicensesPreviewHelper.preview(this.viewModel, composer1, ComposerUtils.composableLambda(1));
                return Unit.INSTANCE;
            }
        }
    }
}
