/*
 * Gives the return store success page static entry points for the library calls it makes with its
 * composer. These are the node setters and modifier step that build each layout node, shared
 * modifiers, shapes and alignments, and adapters for layouts, texts, images and buttons. Most
 * adapters forward to ComposeCompiled or ComposeUnits. The spacer, icon button, styled text and
 * both buttons forward to ReturnStoreSuccessViews with fewer arguments. Every field is static
 * final and set once when the class loads.
 */
package ui.returnstore.success;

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
 * The R8-named library calls of the compiled success page ({@code ReturnStoreSuccessComposables}, which imports this
 * class under those names): Compose's node setters ({@code d_2}: b the constructor, d modifier, e locals, f measure
 * policy, g key hash, h the deactivated-node assertion), {@code b_2.c} materializeModifier, the layouts, modifiers,
 * texts and buttons it calls with its composer.
 */
public final class ReturnStoreSuccessCalls {
    /**
     * Private, so the class is only ever used through its static members.
     */
    private ReturnStoreSuccessCalls() {}

    /**
     * The six setter functions are created once at class load, so every caller reads the same
     * instances; b is the only Function0 and h the only Function1.
     */
    public static final Function0<Object> b = ComposeCompiled.Constructor();
    public static final Function2 d = ComposeCompiled.SetModifier();
    public static final Function2 e = ComposeCompiled.SetResolvedCompositionLocals();
    public static final Function2 f = ComposeCompiled.SetMeasurePolicy();
    public static final Function2 g = ComposeCompiled.SetCompositeKeyHash();
    public static final Function1 h = ComposeCompiled.ApplyOnDeactivatedNodeAssertion();

    /**
     * Modifier.Companion is the empty modifier that every chain here starts from.
     */
    public static final Modifier.Companion INSTANCE = Modifier.Companion;
    /**
     * Built once with fraction 1f, the whole available width and height.
     */
    public static final Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1f);
    public static final Shape rectangleShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
    public static final Shape circle = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
    /**
     * TopStart is a Box's default alignment, so measurePolicy(boxAlignment, false) lays children
     * out as a plain Box does.
     */
    public static final Alignment boxAlignment = Alignment.Companion.getTopStart();
    /**
     * Start here and Top below are a Column's defaults, so together in the four-argument
     * measurePolicy they give a plain Column's layout.
     */
    public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
    public static final Alignment.Horizontal iconAlignment = Alignment.Companion.getCenterHorizontally();
    public static final Arrangement.Vertical vertical = Arrangement.INSTANCE.getTop();
    /**
     * Both weights are Bold; title and date differ only in name.
     */
    public static final FontWeight titleWeight = FontWeight.Companion.getBold();
    public static final FontWeight dateWeight = FontWeight.Companion.getBold();

    public static Modifier c(Modifier modifier, Composer composer) { return ComposeCompiled.materializeModifier(modifier, composer); }

    /**
     * Takes the value first and the composer last, then reorders them for ComposeCompiled.set,
     * which takes the composer first.
     */
    public static void set(Object value, Function2 setter, Composer composer) { ComposeCompiled.set(composer, value, setter); }

    /**
     * Sends the hash through the same ComposeCompiled.set as any other node value.
     */
    public static void setKeyHash(Composer composer, int hash, Function2 setter) { ComposeCompiled.set(composer, hash, setter); }

    public static void applyAssertion(Function1 assertion, Composer composer) { ComposeCompiled.reconcile(assertion, composer); }

    /**
     * The composer comes in twice: the hash is set on the first, then the assertion runs on the
     * second, in that order.
     */
    public static void setKeyHashAndAssert(int hash, Composer composer, Function2 setter, Composer sameComposer, Function1 assertion) {
        setKeyHash(composer, hash, setter);
        applyAssertion(assertion, sameComposer);
    }

    /**
     * Box overload; propagateMinConstraints decides whether the box's minimum constraints are
     * passed on to its children.
     */
    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) { return ComposeCompiled.boxMeasurePolicy(alignment, propagateMinConstraints); }

    /**
     * Column overload, told apart by its four arguments; composer and changed go straight through
     * to ComposeCompiled.columnMeasurePolicy.
     */
    public static MeasurePolicy measurePolicy(Arrangement.Vertical vertical, Alignment.Horizontal horizontal, Composer composer, int changed) { return ComposeCompiled.columnMeasurePolicy(vertical, horizontal, composer, changed); }

    /**
     * color arrives as an Object and is turned into ARGB by ComposeUnits.argb before reaching
     * ComposeUnits.background with the shape.
     */
    public static Modifier background(Modifier modifier, Object color, Shape shape) { return ComposeUnits.background(modifier, ComposeUnits.argb(color), shape); }

    public static Modifier size(Modifier modifier, float size) { return ComposeUnits.size(modifier, size); }

    public static Modifier height(Modifier modifier, float height) { return ComposeUnits.height(modifier, height); }

    /**
     * A fraction of 1f fills the whole width, 0.5f half of it.
     */
    public static Modifier fillMaxWidth(Modifier modifier, float fraction) { return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, fraction); }

    public static Modifier padding(Modifier modifier, float all) { return ComposeUnits.padding(modifier, all); }

    /** padding(horizontal, vertical); bit 1 of {@code defaults} leaves vertical at its default, 0. */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int defaults) { return ComposeUnits.padding(modifier, horizontal, (defaults & 2) != 0 ? 0f : vertical); }

    public static PaddingValues paddingValues(float horizontal, float vertical, int defaults) {
        // For example, horizontal 16, vertical 8 and defaults 2 give 16, 0, 16, 0, because bit 1
        // is set. Defaults 0 or 1 give 16, 8, 16, 8. horizontal fills the first and third
        // arguments, v the second and fourth.
        float v = (defaults & 2) != 0 ? 0f : vertical;
        return ComposeUnits.paddingValues(horizontal, v, horizontal, v);
    }

    /** The column's child aligned horizontally. */
    public static Modifier align(Alignment.Horizontal alignment, Modifier modifier) { return ComposeCompiled.ColumnScopeInstance().align(modifier, alignment); }

    /** The packed colour as given (the page builds Color of it). */
    public static long color(long argb) { return argb; }

    /**
     * Only style, fontWeight and textAlign reach ReturnStoreSuccessViews.copyStyle, so the colour,
     * sizes, spacing, family and line height passed here change nothing.
     */
    public static TextStyle copy(TextStyle style, long color, long fontSize, FontWeight fontWeight, Object fontStyle, long letterSpacing, Object fontFamily, int textAlign, long lineHeight, Object a, Object b, int c, int defaults) {
        return ReturnStoreSuccessViews.copyStyle(style, fontWeight, textAlign);
    }

    /**
     * changed stays here; only the id and the composer reach ComposeCompiled.painterResource.
     */
    public static Painter painterResource(int id, int changed, Composer composer) { return ComposeCompiled.painterResource(id, composer); }

    public static String stringResource(int id, Composer composer) { return ComposeCompiled.stringResource(id, composer); }

    public static void spacer(Modifier modifier, Composer composer) { ReturnStoreSuccessViews.SuccessSpacer(modifier, composer, 0); }

    /**
     * Forwards every argument unchanged and in order to foundation's Image, changed and defaults
     * included.
     */
    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, androidx.compose.ui.layout.ContentScale contentScale, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    /**
     * Only onClick, modifier, content and the composer go on to SuccessIconButton; enabled, colors
     * and interactionSource are not forwarded.
     */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        ReturnStoreSuccessViews.SuccessIconButton(onClick, modifier, content, composer, 0);
    }

    /**
     * Forwards the full list, both change words and defaults included, to ComposeCompiled.Text in
     * the same order.
     */
    public static void text(String text, Modifier modifier, Object color, androidx.compose.foundation.text.TextAutoSize autoSize, long fontSize, androidx.compose.ui.text.font.FontStyle fontStyle, FontWeight fontWeight, androidx.compose.ui.text.font.FontFamily fontFamily, long letterSpacing, androidx.compose.ui.text.style.TextDecoration textDecoration, androidx.compose.ui.text.style.TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        ComposeCompiled.Text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    /**
     * color goes through ComposeUnits.argb; fontSize and kind are not forwarded.
     */
    public static void styledText(String text, TextStyle style, Object color, Modifier modifier, long fontSize, PaddingValues padding, int kind, Composer composer, int changed, int defaults) {
        ReturnStoreSuccessViews.SuccessStyledText(text, style, ComposeUnits.argb(color), modifier, padding, composer, 0);
    }

    /**
     * Only text, onClick and modifier reach SuccessPrimaryButton; the parameters a through i are
     * not forwarded.
     */
    public static void primaryButton(String text, Function0 onClick, Modifier modifier, boolean a, Object b, Object c, long d, long e, boolean f, Object g, Object h, Object i, Composer composer, int changed, int changed1, int defaults) {
        ReturnStoreSuccessViews.SuccessPrimaryButton(text, onClick, modifier, composer, 0);
    }

    /**
     * containerColor and contentColor are not forwarded; SuccessTextButton gets only text, onClick
     * and modifier.
     */
    public static void textButton(String text, Function0 onClick, Modifier modifier, long containerColor, long contentColor, Composer composer, int changed, int defaults) {
        ReturnStoreSuccessViews.SuccessTextButton(text, onClick, modifier, composer, 0);
    }
}
