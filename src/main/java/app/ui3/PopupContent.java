/*
 * Composition callback that renders one of five pieces of UI from a text and a Function1, chosen
 * by caseIndex. Indexes 0, 1 and 2 render AppTitleBar with a remembered action wrapping onClick
 * (OptionSelectedAction 12, ScreenEventInvoker 24, ScreenEventInvoker 27). Index 3 delegates to
 * ProductReturnInfoKtKt.ShippingPricingFooter. Any other index renders bold, full-width,
 * clickable, padded text whose action is a StringArgThunk over onClick and text. The two
 * constructors differ in argument order: the (String, Function1, int) form always forces index 3.
 */
package app.ui3;

import app.compose.callbacks.StringArgThunk;
import app.ui.compose4.TitleBarAndButtonKt;
import app.navigation.ScreenEventInvoker;
import theme.AppTypography;

import com.renneno.ecommerce.ui.modules.product.card.returninfo.ProductReturnInfoKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.ComposeCompiled;
import app.compose.ComposeUnits;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class PopupContent implements Function2 {
    /**
     * Fixed per instance. 0 to 3 have their own branches, and any other value takes the text
     * branch in default.
     */
    public final int caseIndex;
    /**
     * Used as the title in cases 0 to 2, as the footer argument in case 3, and as both the
     * displayed text and a thunk argument in default.
     */
    public final String text;
    /**
     * Captured inside the remembered action in every branch except 3, which passes it straight to
     * the footer.
     */
    public final Function1 onClick;

    // Always builds the return-info content; the index argument is ignored.
    public PopupContent(String text, Function1 onClick, int unusedIndex) {
        this.caseIndex = 3;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.caseIndex) {
            default: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // The second argument is the low bit of changed, and the first is false only when
                // the low two bits equal 2. For example, changed 2 skips to the group end, while
                // changed 0 or 3 renders.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The copy changes only the font weight (bold); every other field keeps the
                    // body style.
                    TextStyle style = ComposeUnits.copyFontWeight(AppTypography.body, FontWeight.Companion.getBold());
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    Function1 onClick = this.onClick;
                    boolean onClickChanged = composer.changed(onClick);
                    String text = this.text;
                    // The single | makes composer.changed(text) run even when onClick already
                    // changed, so both inputs are checked on every pass.
                    boolean invalid = onClickChanged | composer.changed(text);
                    Object action = composer.rememberedValue();
                    // A new thunk is built and remembered only when onClick or text changed, or
                    // when nothing is remembered yet. With the same inputs, the earlier action
                    // instance is reused.
                    if (invalid || action == ComposeCompiled.empty()) {
                        action = new StringArgThunk(onClick, text, 5);
                        composer.updateRememberedValue(action);
                    }
                    // The full-width modifier is made clickable with the remembered action and
                    // then padded by 24 and 16 before being passed to Text with the bold style.
                    ComposeCompiled.Text(text, ComposeUnits.padding(ComposeUnits.clickable(modifier, (Function0) action), 24, 16), 0L, null, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // This branch ignores the incoming changed value and always passes flags derived from
            // the constant 1.
            case 3: {
                Composer composer = (Composer) composerObject;
                int flags = ComposeCompiled.updateChangedFlags(1);
                ProductReturnInfoKtKt.ShippingPricingFooter(this.text, this.onClick, composer, flags);
                return Unit.INSTANCE;
            }
            // Cases 2 and 1 are identical apart from the ScreenEventInvoker selector (27 and 24),
            // and both recreate the action only when onClick changes.
            case 2: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Function1 onClick = this.onClick;
                    boolean onClickChanged = composer.changed(onClick);
                    Object action = composer.rememberedValue();
                    if (onClickChanged || action == ComposeCompiled.empty()) {
                        action = new ScreenEventInvoker(27, onClick);
                        composer.updateRememberedValue(action);
                    }
                    TitleBarAndButtonKt.AppTitleBar((Function0) action, this.text, null, 0, false, null, null, null, composer, 0, 252);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Function1 onClick = this.onClick;
                    boolean onClickChanged = composer.changed(onClick);
                    Object action = composer.rememberedValue();
                    if (onClickChanged || action == ComposeCompiled.empty()) {
                        action = new ScreenEventInvoker(24, onClick);
                        composer.updateRememberedValue(action);
                    }
                    TitleBarAndButtonKt.AppTitleBar((Function0) action, this.text, null, 0, false, null, null, null, composer, 0, 252);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 0 has no body and continues to the shared code below, which uses
            // OptionSelectedAction with selector 12.
            case 0:
        }
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Function1 onClick = this.onClick;
            boolean onClickChanged = composer.changed(onClick);
            Object action = composer.rememberedValue();
            if (onClickChanged || action == ComposeCompiled.empty()) {
                action = new military.OptionSelectedAction(12, onClick);
                composer.updateRememberedValue(action);
            }
            TitleBarAndButtonKt.AppTitleBar((Function0) action, this.text, null, 0, false, null, null, null, composer, 0, 252);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores caseIndex as given, so an index outside 0 to 3 selects the bold clickable text
     * branch.
     */
    public PopupContent(Function1 onClick, String text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onClick = onClick;
        this.text = text;
    }
}
