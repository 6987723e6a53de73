/*
 * Renders one of two account info cards as a composable lambda, chosen by the index stored at
 * construction: index 0 draws the full InfoCard and any other value draws InfoCardCompact, both
 * with the same model, click callback and modifier.
 */
package account.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.renneno.ecommerce.ui.modules.account.AccountScreenKt;

import app.layout.Modifier;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

public final class AccountDialogHandler implements Function2 {
    public final int index;
    public final ConfigButtonUiModel model;
    public final Function0 onClick;
    public final Modifier modifier;

    public AccountDialogHandler(ConfigButtonUiModel configButtonUiModel, Function0 function0, Modifier modifier, int n, int n2) {
        this.index = n2;
        this.model = configButtonUiModel;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        Composer composer;
        // The incoming changed flags are only cast, which throws if the second argument is not an
        // Integer; each branch passes fresh flags from updateChangedFlags(1) instead.
        switch (this.index) {
            default: {
                composer = (Composer)object;
                ((Integer)changed).intValue();
                AccountScreenKt.InfoCardCompact(this.model, this.onClick, this.modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                composer = (Composer)object;
                ((Integer)changed).intValue();
                AccountScreenKt.InfoCard(this.model, this.onClick, this.modifier, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
