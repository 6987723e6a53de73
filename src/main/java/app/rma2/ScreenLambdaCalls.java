package app.rma2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.ComposeCompiled;
import app.compose.ComposeUnits;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import ui.returnstore.success.ReturnStoreSuccessCalls;

/**
 * The R8-named library and app calls of the compiled {@code ScreenLambda}, with its composer (Kotlin can't pass one):
 * {@code k_2.a} the composer's empty marker, {@code l_2.b} the Modifier companion, {@code w1_2.d} fillMaxWidth, the top
 * bar, header, buttons and the PrileRa bottom bars.
 */
public final class ScreenLambdaCalls {
    private ScreenLambdaCalls() {}

    public static final Object a = ComposeCompiled.empty();
    public static final Modifier.Companion b = Modifier.Companion;

    public static Modifier d(Modifier modifier, float fraction) { return ReturnStoreSuccessCalls.fillMaxWidth(modifier, fraction); }

    public static void AppTitleBar(Function0 onNavigationClick, String title, Modifier modifier, int kind, boolean flag, Object extra, Object colors, Function3 actions, Composer composer, int changed, int defaults) {
        app.ui.compose4.TitleBarAndButtonKt.AppTitleBar(onNavigationClick, title, modifier, kind, flag, extra, colors, actions, composer, changed, defaults);
    }

    /** The header; bit 8 of {@code defaults} leaves its text colour at the header's own. */
    public static void ScreenHeader(Function0 onBackClick, Modifier modifier, String title, Object textColor, Composer composer, int changed, int defaults) {
        ScreenLambdaViews.ScreenLambdaHeader(onBackClick, title, ComposeUnits.argb(textColor), (defaults & 8) == 0, composer, 0);
    }

    public static void OutlinedButton(String text, Function0 onClick, Modifier modifier, Object shape, Object contentColor, Object borderColor, Object hoverColor, Object style, Object padding, boolean enabled, Composer composer, int changed, int defaults) {
        ScreenLambdaViews.ScreenLambdaOutlinedButton(text, onClick, modifier, composer, 0);
    }

    public static void ElevatedButton(String text, Function0 onClick, Modifier modifier, boolean enabled, Object containerColor, Object contentColor, long basePrice, long productPrice, boolean listPrice, Object shape, Object padding, Object style, Composer composer, int changed, int changed1, int defaults) {
        ScreenLambdaViews.ScreenLambdaElevatedButton(text, onClick, modifier, composer, 0);
    }

    public static void ResultButtons(Function1 onEvent, Composer composer, int changed) {
        com.renneno.ecommerce.ui.modules.account.prilera.result.PrileRaResultKtKt.ResultButtons(onEvent, composer, changed);
    }

    /** The PrileRa start's bottom bar (its {@code StartActions}). */
    public static void PrileRaStartContent(Function1 onEvent, Composer composer, int changed) {
        com.renneno.ecommerce.ui.modules.account.prilera.start.PrileRaStartScreenKt.StartActions(onEvent, composer, changed);
    }
}
