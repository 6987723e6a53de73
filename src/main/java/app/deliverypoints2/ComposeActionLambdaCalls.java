/*
 * Static adapters through which ComposeActionLambda reaches app and library composables by short
 * names. They take its arguments and its Composer and forward them to the target, dropping
 * arguments the target lacks. Constants give it shared values: the empty marker, the Modifier
 * companion and the vertical centre alignment. Each nested holder groups the entry points of one
 * screen or component. Most take (changed, text, onClick, composer) and reorder them into the
 * callee's (text, onClick, composer, changed).
 */
package app.deliverypoints2;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.compose.ComposeCompiled;
import app.compose.ComposeUnits;
import app.guestorder.ComposeLambdaCalls;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.returnstore.success.ReturnStoreSuccessCalls;

/**
 * The R8-named library and app calls of the compiled {@link ComposeActionLambda}, with its composer (Kotlin can't pass
 * one): {@code k_2.a} the composer's empty marker, {@code l_2.b} the Modifier companion, {@code i_2.A}
 * updateChangedFlags, {@code c_2.C0} Alignment.CenterVertically, {@code c_2.E} padding (start, top, end, bottom),
 * {@code g2_2} a row child's vertical align, {@code w1_2.d} fillMaxWidth, {@code s4_2.e} the icon button; then the
 * composables its kinds restart with (text, click), under the names it calls them by.
 */
public final class ComposeActionLambdaCalls {
    /**
     * Only static members; never instantiated.
     */
    private ComposeActionLambdaCalls() {}

    /**
     * The marker a remembered slot holds before its first value is stored.
     */
    public static final Object a = ComposeCompiled.empty();
    public static final Modifier.Companion b = Modifier.Companion;
    public static final Alignment.Vertical C0 = Alignment.Companion.getCenterVertically();

    /**
     * Converts the caller's changed flags through ComposeCompiled.updateChangedFlags before a
     * restart.
     */
    public static int A(int flags) { return ComposeCompiled.updateChangedFlags(flags); }

    /** padding(start, top, end, bottom); the defaulted sides ({@code defaults}' bits) are given as 0. */
    public static Modifier E(Modifier modifier, float start, float top, float end, float bottom, int defaults) { return ComposeUnits.padding(modifier, start, top, end, bottom); }

    /**
     * Aligns a child within a row. It starts from the bare Modifier companion, so any modifier the
     * caller has built must be chained onto the result.
     */
    public static Modifier g2_2(Alignment.Vertical alignment) { return RowScopeInstance.INSTANCE.align(Modifier.Companion, alignment); }

    /**
     * Width as a fraction of the parent: 1f fills it and 0.5f takes half.
     */
    public static Modifier d(Modifier modifier, float fraction) { return ReturnStoreSuccessCalls.fillMaxWidth(modifier, fraction); }

    public static void e(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        // Passes every argument through unchanged, including the changed and defaults masks.
        ComposeLambdaCalls.IconButtons.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }

    /**
     * This holder and the next two all expose the same clear icon content, so each name the caller
     * uses draws the same icon.
     */
    public static final class ComposableSingletons {
        public static final Function2 lambda0 = ComposeActionLambdaViews.getClearIcon();
    }

    public static final class IconSingletons {
        public static final Function2 iconContent = ComposeActionLambdaViews.getClearIcon();
    }

    public static final class AccountCouponsComposables {
        public static final Function2 iconContent = ComposeActionLambdaViews.getClearIcon();
    }

    public static final class ButtonsKt {
        /** The build's text button has no enabled flag; {@code color} is its text's. */
        public static void TextButton(String text, Function0 onClick, Modifier modifier, boolean enabled, Object a, Object b, Object color, Composer composer, int changed, int defaults) {
            // The enabled flag and the a and b slots are dropped, and color is unpacked through
            // argb. Passing 0 as changed makes the callee compare every argument itself rather
            // than relying on the caller's flags.
            ComposeActionLambdaViews.ColoredTextButton(text, onClick, modifier, ComposeUnits.argb(color), composer, 0);
        }

        public static void AppButton(String text, Function0 onClick, Modifier modifier, boolean a, Object b, Object c, long d, long e, boolean f, Object g, Object h, Object i, Composer composer, int changed, int changed1, int defaults) {
            // All arguments, both changed masks and the defaults mask are forwarded in order.
            ReturnStoreSuccessCalls.primaryButton(text, onClick, modifier, a, b, c, d, e, f, g, h, i, composer, changed, changed1, defaults);
        }
    }

    public static final class CardPersonalizationComposablesKt {
        /**
         * Unlike its neighbours, the callee takes onClick before text.
         */
        public static void CardPersonalizationButton(int changed, String text, Function0 onClick, Composer composer) { com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.LoyaltyCardPersonalizationScreenKt.HowItWorksLink(onClick, text, composer, changed); }
    }

    public static final class ScreenHeaderKt {
        /**
         * The title and back action go to the small top bar.
         */
        public static void ScreenHeader(int changed, String title, Function0 onBackClick, Composer composer) { com.renneno.ecommerce.ui.components.SmallTopBarKt.SmallTopBar(title, onBackClick, composer, changed); }
    }

    public static final class AccountComponents {
        /**
         * Draws an arrow row with the text and click action.
         */
        public static void AccountAction(int changed, String text, Function0 onClick, Composer composer) { app.compose.lambdas.AccountComponentsKt.ArrowRow(text, onClick, composer, changed); }
    }

    public static final class ReturnCountryDialogKt {
        /**
         * Forwards to the return flow's country list item.
         */
        public static void CountryItem(int changed, String text, Function0 onClick, Composer composer) { com.renneno.ecommerce.ui.modules.account.rma.returns.bank.country.ReturnCountryDialogKtKt.CountryListItem(text, onClick, composer, changed); }
    }

    public static final class ProductComponents {
        /**
         * These four forward one to one to the same-named ProductComponents composables.
         */
        public static void ProductText(int changed, String text, Function0 onClick, Composer composer) { app.callbacks.ProductComponents.ProductText(text, onClick, composer, changed); }

        public static void ProductLink(int changed, String text, Function0 onClick, Composer composer) { app.callbacks.ProductComponents.ProductLink(text, onClick, composer, changed); }

        public static void ProductButton(int changed, String text, Function0 onClick, Composer composer) { app.callbacks.ProductComponents.ProductButton(text, onClick, composer, changed); }

        public static void ProductLabel(int changed, String text, Function0 onClick, Composer composer) { app.callbacks.ProductComponents.ProductLabel(text, onClick, composer, changed); }
    }

    public static final class ProductCardComposablesKt {
        public static void ProductCardAction(int changed, String text, Function0 onClick, Composer composer) { com.renneno.ecommerce.ui.modules.product.card.composables.ProductCardComposablesKt.ActionButton(text, onClick, composer, changed); }
    }

    public static final class ActionComponents {
        public static void ActionItem(int changed, String text, Function0 onClick, Composer composer) { app.ui.support.ActionComponents.ActionItem(text, onClick, composer, changed); }
    }

    /** The regulation screen's PDF and web content (url, load finished). */
    public static final class RegulationElementComposablesKt {
        /**
         * Forwards the url to the PDF content, which runs onLoadFinished.
         */
        public static void RegulationText(int changed, String url, Function0 onLoadFinished, Composer composer) { com.renneno.ecommerce.ui.modules.regulationelement.RegulationElementScreenKt.PdfContent(url, onLoadFinished, composer, changed); }

        /**
         * Forwards the url to the web content rather than the PDF one.
         */
        public static void RegulationLink(int changed, String url, Function0 onLoadFinished, Composer composer) { com.renneno.ecommerce.ui.modules.regulationelement.RegulationElementScreenKt.WebContent(url, onLoadFinished, composer, changed); }
    }

    public static final class ClaimCountryDialogKt {
        /**
         * Forwards to the claim flow's country item; the return flow's variant is above.
         */
        public static void CountryItem(int changed, String text, Function0 onClick, Composer composer) { com.renneno.ecommerce.ui.modules.account.rma.claim.bank.country.ClaimCountryDialogKt.CountryItem(text, onClick, composer, changed); }
    }

    public static final class PrileRaStartScreenKt {
        /**
         * Forwards to the start screen's text action button.
         */
        public static void StartButton(int changed, String text, Function0 onClick, Composer composer) { com.renneno.ecommerce.ui.modules.account.prilera.start.PrileRaStartScreenKt.ActionTextButton(text, onClick, composer, changed); }
    }

    public static final class NavigationComponents {
        /**
         * The last adapter; it forwards to NavigationComponents in the same argument order.
         */
        public static void NavigationAction(int changed, String text, Function0 onClick, Composer composer) { app.ui.support.NavigationComponents.NavigationAction(text, onClick, composer, changed); }
    }
}
