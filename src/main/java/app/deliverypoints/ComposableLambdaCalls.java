package app.deliverypoints;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.compose.ComposeUnits;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The R8-named library and app calls of the compiled {@code ComposableLambda} (which imports this class under those
 * names), with its composer (Kotlin can't pass one): the top bars' back arrow, the scroll, click and padding modifiers,
 * the button and icon button colours, the style copy, the weight check, its profile kind's rows and its blog item's
 * button.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposableLambdaCalls {
    private ComposableLambdaCalls() {}

    /** The top bars' back arrow (the build's screen header arrow). */
    public static final Function2 NAVIGATION_ICON = app.ui.components.UiComponentsKtKt.getHeaderContent();

    /** Material's ButtonDefaults.MinHeight, in dp. */
    public static final float MIN_HEIGHT = 40f;

    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled) { return androidx.compose.foundation.ScrollKt.verticalScroll(modifier, state, enabled, null, false); }

    public static ScrollState rememberScrollState(Composer composer) { return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1); }

    /** clickable as the compiled call gives it (mask 15): only the onClick. */
    public static Modifier clickable(int defaults, Modifier modifier, Object onClickLabel, Function0 onClick, boolean flag) { return ComposeUnits.clickable(modifier, onClick); }

    public static Modifier padding(Modifier modifier, PaddingValues padding) { return androidx.compose.foundation.layout.PaddingKt.padding(modifier, padding); }

    public static Modifier paddingAll(Modifier modifier, int all) { return ComposeUnits.padding(modifier, (float) all); }

    /** Button colours from packed colours; 0 leaves a slot to the theme. */
    public static ButtonColors buttonColors(Object container, Object content, Object disabledContainer, Object disabledContent, Composer composer, int changed) {
        return app.guestorder.ComposeLambdaCalls.ButtonDefaults.buttonColors(ComposeUnits.argb(container), ComposeUnits.argb(content), ComposeUnits.argb(disabledContainer), ComposeUnits.argb(disabledContent), composer, changed);
    }

    /** Icon button colours; the mask 13 leaves all but the content colour at their defaults. */
    public static IconButtonColors colors(Object container, Object content, Object disabledContainer, Composer composer, int defaults) { return ComposableLambdaViews.iconButtonColors(ComposeUnits.argb(content)); }

    /** TextStyle.copy as the compiled call gives it (mask 16777211): only the font weight changes. */
    public static TextStyle copyDefault(TextStyle style, long color, long fontSize, FontWeight fontWeight, Object fontStyle, long letterSpacing, Object fontFamily, int textAlign, long lineHeight, Object a, Object b, int c, int defaults) {
        return ComposeUnits.copyFontWeight(style, fontWeight);
    }

    public static void throwIllegalArgument(String message) { throw new IllegalArgumentException(message); }

    public static void sectionHeader(String title, Modifier modifier, Composer composer, int changed) { ComposableLambdaViews.ComposableLambdaSectionHeader(title, composer, 0); }

    public static void settingsRow(String title, Function0 onClick, Object icon, String description, boolean a, boolean b, Composer composer, int changed, int defaults) {
        ComposableLambdaViews.ComposableLambdaSettingsRow(title, onClick, description, composer, 0);
    }

    public static void moreButton(Function0 onClick, Composer composer, int changed) { ComposableLambdaViews.ComposableLambdaMoreButton(onClick, composer, 0); }
}
