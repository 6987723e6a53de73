/*
 * Runs one of seven composable bodies through a single Function2, chosen by the mode fixed at
 * construction, and each body hands the stored action to a different screen element. Modes 0, 3
 * and 5, and every mode outside 0 to 5, call another composable directly, passing the action and a
 * changed-flag recomputed from 1. Modes 1, 2 and 4 first pass bits of the incoming $dirty value to
 * composer.O and only emit their element when it returns true; otherwise they call composer.R.
 * Every branch returns Unit.
 */
package app.account.brilemex;

import buttons.ButtonComposables;

import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.BrileMexComposablesKt;

import com.renneno.ecommerce.ui.modules.account.settings.SettingsScreenKt;

import com.renneno.ecommerce.ui.modules.blog.BlogComposablesKt;

import com.renneno.ecommerce.ui.modules.product.card.shippinginfo.ProductShippingInfoComposablesKt;

import app.ui.compose4.AppTextFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.PaddingValues2;

import pl.com.renneno.ecommerce.R;

import runtime.Composer;
import runtime.ComposerUtils;

import app.util.StringResources;

public final class BrileMexLambda implements Function2 {

    public final int mode;
    public final Function0 action;

    public BrileMexLambda(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    /**
     * The first argument is ignored, so both constructors build identical objects from mode and
     * action alone.
     */
    public BrileMexLambda(int arity, int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only mode 0, 3, 5 and the default read just the composer; the other branches also unbox
        // the second argument as the $dirty flags.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                BrileMexComposablesKt.FavShowroomMenu(this.action, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int $dirty = (Integer) obj2;
                // composer.O receives bit 0 of $dirty and whether the low two bits differ from 2;
                // for example $dirty = 2 gives (0, false), while $dirty = 3 gives (1, true).
                if (composer.O($dirty & 1, ($dirty & 0b11) != 2)) {
                    String reviewText = StringResources.stringResource(R.string.review_title, composer);
                    // This call is the same as in mode 2 and differs only in which string resource
                    // supplies the text.
                    AppTextFieldKt.AppTextField(this.action, reviewText, null, 0, false, null, null, null, composer, 0, 252);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int $dirty = (Integer) obj2;
                if (composer.O($dirty & 1, ($dirty & 0b11) != 2)) {
                    String title = StringResources.stringResource(R.string.account_help_title, composer);
                    AppTextFieldKt.AppTextField(this.action, title, null, 0, false, null, null, null, composer, 0, 252);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                BlogComposablesKt.BlogEmptyState(this.action, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int $dirty = (Integer) obj2;
                if (composer.O($dirty & 1, ($dirty & 0b11) != 2)) {
                    // The padding uses 16 and 8 twice, and with ButtonComposables.content it is
                    // the only non-default argument besides the action and composer.
                    PaddingValues2 buttonPadding = new PaddingValues2(16, 8, 16, 8);
                    androidx.compose.material3.a_2.a(this.action, null, false, null, null, null, null, buttonPadding, null, ButtonComposables.content, composer, 817889280, 382);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ProductShippingInfoComposablesKt.ClosestShopButton(this.action, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Any mode other than 0 to 5, including 6 or a negative value, lands here and shows
            // the settings header.
            default: {
                Composer composer = (Composer) obj;
                SettingsScreenKt.SettingsHeader(this.action, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
