/*
 * Content lambda for the password reset form fragment, used at two levels: index 0 puts the app
 * scaffold around a remembered copy of itself built with index 1, and index 1 draws the form
 * screen with the fragment's view model.
 */
package app.passreset;

import com.renneno.ecommerce.ui.modules.passresetform.PassResetFormFragment;
import com.renneno.ecommerce.ui.modules.passresetform.PassResetFormKt;

import androidx.compose.runtime.Composer;

import app.compose.ComposeCompiled;
import com.renneno.ecommerce.ui.modules.passresetform.PassResetFormViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppScaffold;

public final class PassResetFormComposable implements Function2 {
    public final int index;
    public final PassResetFormFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.index;
        PassResetFormFragment passResetFormFragment = this.fragment;
        Composer composer2 = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (i2) {
            case 0:
                {
                    // The check is false only when the low two bits of the flags equal 2, for
                    // example 2 or 6, which lets the composer skip to the group end; flags of 0 or
                    // 3 always run the body.
                    if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Remembering the inner lambda under a fixed key lets recompositions reuse
                        // one index-1 instance instead of building a new one each time.
                        AppScaffold.Scaffold(ComposeCompiled.rememberLambda(754837814, new PassResetFormComposable(passResetFormFragment, 1), composer2), composer2, 6);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        PassResetFormKt.PassResetFormScreen(passResetFormFragment.getViewModel(),
                                composer2, 0);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public PassResetFormComposable(PassResetFormFragment passResetFormFragment, int i) {
        this.index = i;
        this.fragment = passResetFormFragment;
    }
}
