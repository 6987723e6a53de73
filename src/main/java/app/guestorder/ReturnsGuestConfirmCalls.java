/*
 * Gives the guest confirmation screen's code short static names for Compose node setters, layout
 * policies, modifiers, resources, images, texts and buttons. Each method forwards its call to
 * `ComposeCompiled`, `ComposeUnits`, a Compose library function or `ReturnsGuestConfirmViews`.
 * Several wrappers accept a library-shaped parameter list but pass on only part of it. For
 * example, `copy` keeps just the font weight, and the button and overlay wrappers supply their own
 * changed flags of 0. The setter fields are created once, when the class loads, and are shared by
 * every caller.
 */
package app.guestorder;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.compose.ComposeCompiled;
import app.compose.ComposeUnits;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The R8-named library calls of the compiled guest confirmation ({@code ReturnsGuestConfirmLambda}, which imports this
 * class under those names): Compose's node setters ({@code d_2}: b the constructor, d modifier, e locals, f measure
 * policy, g key hash, h the deactivated-node assertion), {@code b_2.c} materializeModifier, the layouts, modifiers,
 * texts and buttons it calls with its composer.
 */
public final class ReturnsGuestConfirmCalls {
    /**
     * The private constructor leaves this class as a holder of static members only.
     */
    private ReturnsGuestConfirmCalls() {}

    /**
     * The node factory that the caller passes when it emits a layout node.
     */
    public static final Function0<Object> b = ComposeCompiled.Constructor();
    /**
     * The setters from `d` to `g` are passed as the `setter` argument of `set`, `setKeyHash` and
     * `setKeyHashAndApply`.
     */
    public static final Function2 d = ComposeCompiled.SetModifier();
    public static final Function2 e = ComposeCompiled.SetResolvedCompositionLocals();
    public static final Function2 f = ComposeCompiled.SetMeasurePolicy();
    public static final Function2 g = ComposeCompiled.SetCompositeKeyHash();
    /**
     * The block that runs on a deactivated node before it is reused.
     */
    public static final Function1 h = ComposeCompiled.ApplyOnDeactivatedNodeAssertion();

    /** The node companion whose class the compiled code touched (a null check). */
    public static final Object instance = ComposeCompiled.Constructor();
    public static final Object empty = ComposeCompiled.empty();
    /**
     * The composition local for the current content colour, which callers read through their
     * composer.
     */
    public static final androidx.compose.runtime.CompositionLocal current = androidx.compose.material3.ContentColorKt.getLocalContentColor();
    /**
     * `fillMaxSize` is built once, with fraction 1 of both dimensions, on the modifier companion.
     */
    public static final Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1f);
    /**
     * `bold` is the bold weight that callers pass to `copy`.
     */
    public static final FontWeight bold = FontWeight.Companion.getBold();

    /**
     * Resolves the modifier against the given composer before the caller sets it on the node.
     */
    public static Modifier c(Modifier modifier, Composer composer) { return ComposeCompiled.materializeModifier(modifier, composer); }

    /**
     * The value comes first here but second in the `ComposeCompiled.set` call.
     */
    public static void set(Object value, Function2 setter, Composer composer) { ComposeCompiled.set(composer, value, setter); }

    /**
     * The key hash is an int, unlike the object value in `set`, but it goes through the same `set`
     * call.
     */
    public static void setKeyHash(Composer composer, int hash, Function2 setter) { ComposeCompiled.set(composer, hash, setter); }

    /**
     * `reconcile` applies the update block through the composer.
     */
    public static void applyUpdate(Function1 update, Composer composer) { ComposeCompiled.reconcile(update, composer); }

    /**
     * Two composer parameters are taken because the caller passes the composer twice. The hash
     * goes to the first composer and the update block to the second.
     */
    public static void setKeyHashAndApply(int hash, Composer composer, Function2 setter, Composer sameComposer, Function1 update) {
        setKeyHash(composer, hash, setter);
        applyUpdate(update, sameComposer);
    }

    /**
     * The box policy places children by `alignment`. With `propagateMinConstraints` true, the
     * parent's minimum constraints are passed on to the children.
     */
    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) { return ComposeCompiled.boxMeasurePolicy(alignment, propagateMinConstraints); }

    /**
     * The column policy stacks children by `vertical` and aligns them by `horizontal`, using the
     * caller's composer and changed flags.
     */
    public static MeasurePolicy measurePolicy(Arrangement.Vertical vertical, Alignment.Horizontal horizontal, Composer composer, int changed) { return ComposeCompiled.columnMeasurePolicy(vertical, horizontal, composer, changed); }

    /**
     * Applies ready-made `PaddingValues`, unlike the float-based overloads below.
     */
    public static Modifier padding(Modifier modifier, PaddingValues padding) { return androidx.compose.foundation.layout.PaddingKt.padding(modifier, padding); }

    /** padding(horizontal, vertical); bit 1 of {@code defaults} leaves vertical at its default, 0. */
    public static Modifier symmetricPadding(Modifier modifier, float horizontal, float vertical, int defaults) { return ComposeUnits.padding(modifier, horizontal, (defaults & 2) != 0 ? 0f : vertical); }

    /** padding(start, top, end, bottom); a bit of {@code defaults} (1 start, 2 top, 4 end, 8 bottom) leaves that side at 0. */
    public static Modifier edgePadding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        // Each default bit replaces its side with 0. For example, defaults 10 (2 plus 8) with
        // sides 16, 4, 16, 4 gives 16, 0, 16, 0.
        return ComposeUnits.padding(modifier, (defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top, (defaults & 4) != 0 ? 0f : end, (defaults & 8) != 0 ? 0f : bottom);
    }

    /**
     * `height`, `width` and `percent` take plain numbers and convert them through `ComposeUnits`
     * or the shape builder.
     */
    public static Modifier height(Modifier modifier, float height) { return ComposeUnits.height(modifier, height); }

    public static Modifier width(Modifier modifier, float width) { return ComposeUnits.width(modifier, width); }

    public static Modifier clip(Modifier modifier, Shape shape) { return androidx.compose.ui.draw.ClipKt.clip(modifier, shape); }

    public static Modifier drawBehind(Modifier modifier, Function1 block) { return androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier, block); }

    /**
     * `percent` is applied to each corner, so 50 rounds a square into a circle.
     */
    public static Shape percent(int percent) { return androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(percent); }

    public static TextStyle copy(TextStyle style, long color, long fontSize, FontWeight fontWeight, Object fontStyle, long letterSpacing, Object fontFamily, int textAlign, long lineHeight, Object a, Object b, int c, int defaults) {
        // Only `style` and `fontWeight` reach the result; a null weight keeps the style's own
        // weight.
        return ReturnsGuestConfirmViews.boldStyle(style, fontWeight);
    }

    /**
     * `changed` is accepted but not forwarded; only the id and the composer are used.
     */
    public static Painter painterResource(int id, int changed, Composer composer) { return ComposeCompiled.painterResource(id, composer); }

    public static String stringResource(int id, Composer composer) { return ComposeCompiled.stringResource(id, composer); }

    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, androidx.compose.ui.layout.ContentScale contentScale, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        // Passes every argument straight to the foundation `Image`, including the changed and
        // default flags.
        androidx.compose.foundation.ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    public static void text(String text, Modifier modifier, Object color, androidx.compose.foundation.text.TextAutoSize autoSize, long fontSize, androidx.compose.ui.text.font.FontStyle fontStyle, FontWeight fontWeight, androidx.compose.ui.text.font.FontFamily fontFamily, long letterSpacing, androidx.compose.ui.text.style.TextDecoration textDecoration, androidx.compose.ui.text.style.TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Every argument, including both changed masks and the defaults bits, goes through
        // unchanged to `ComposeCompiled.Text`.
        ComposeCompiled.Text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    public static void textButton(String text, Function0 onClick, Modifier modifier, boolean a, Object b, Object c, long d, long e, boolean f, Object g, PaddingValues padding, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Only the text, click handler, modifier, padding and style are used. The changed flags
        // are replaced by 0, so the other arguments have no effect.
        ReturnsGuestConfirmViews.GuestConfirmTextButton(text, onClick, modifier, padding, style, composer, 0);
    }

    /** The progress over the content (the overlay's own defaults). */
    public static void ProgressOverlay(Modifier modifier, boolean visible, boolean dimmed, boolean isDark, Composer composer, int changed, int defaults) {
        // The overlay is drawn with only the composer; the modifier and the visible, dimmed and
        // dark flags are not passed on.
        ReturnsGuestConfirmViews.GuestConfirmProgress(composer, 0);
    }

    /** Kind 2's grid item (R8 {@code CouponGroupsComposables.actionItem}). */
    public static void actionItem(int kind, Function0 onClick, Composer composer, boolean visible) { ReturnsGuestConfirmViews.GuestConfirmItem(onClick, visible, composer, 0); }

    /** Kind 3's top bar action (R8 {@code ProductComposables.actionButton}). */
    public static void actionButton(Function0 onClick, Modifier modifier, Composer composer, int changed, int defaults) { ReturnsGuestConfirmViews.GuestConfirmAction(onClick, modifier, composer, 0); }
}
