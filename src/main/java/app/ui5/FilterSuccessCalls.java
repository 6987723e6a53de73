/*
 * Gathers, as static Java members, the constants and wrappers that the filters' success view
 * calls. Most methods pass their arguments unchanged to ReturnStoreSuccessCalls, ComposeCompiled
 * or ComposeUnits. The fields take their values from those classes when this class is first
 * loaded. Two small package classes sit beside it: Boxes for an empty box and Formats for message
 * text.
 */
package app.ui5;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.compose.ComposeCompiled;
import app.compose.ComposeUnits;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.returnstore.success.ReturnStoreSuccessCalls;

/**
 * The helpers that the compiled {@code showFilterSuccess} ({@code FilterSuccessView.kt}) names (declared nowhere; written
 * from its calls), with its composer: the Compose modifiers, shapes, node setters, image, texts and button, mostly the
 * store return success's bridges ({@code ReturnStoreSuccessCalls}).
 */
public final class FilterSuccessCalls {
    /**
     * The private constructor means only the static members are used and no instance is made.
     */
    private FilterSuccessCalls() {}

    /**
     * Modifier.Companion is the empty modifier that each chain built from it starts with.
     */
    public static final Modifier INSTANCE = Modifier.Companion;
    public static final Shape RECTANGLE = ReturnStoreSuccessCalls.rectangleShape;
    /**
     * The Int overload takes a percent, so 50 rounds each corner by half the shorter side. For
     * example, a 40 dp tall button gets 20 dp corners, which gives a capsule.
     */
    public static final Shape PILL = RoundedCornerShapeKt.RoundedCornerShape(50);
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
    public static final Alignment.Horizontal CENTER_HORIZONTALLY = Alignment.Companion.getCenterHorizontally();
    public static final Alignment CENTER = Alignment.Companion.getCenter();
    /**
     * FillWidth scales an image to the box's width while keeping its ratio, so the height may be
     * cropped or leave space.
     */
    public static final ContentScale FILL_WIDTH = ContentScale.Companion.getFillWidth();
    public static final FontWeight TITLE = FontWeight.Companion.getBold();

    /**
     * These fields hold the objects that ReturnStoreSuccessCalls' fields of the same names held
     * when this class was loaded.
     */
    public static final Function0<Object> b = ReturnStoreSuccessCalls.b;
    public static final Function2 d = ReturnStoreSuccessCalls.d;
    public static final Function2 e = ReturnStoreSuccessCalls.e;
    public static final Function2 f = ReturnStoreSuccessCalls.f;
    public static final Function2 g = ReturnStoreSuccessCalls.g;
    public static final Function1 h = ReturnStoreSuccessCalls.h;

    public static Modifier c(Modifier modifier, Composer composer) { return ComposeCompiled.materializeModifier(modifier, composer); }

    public static void setNodeValue(Object value, Function2 setter, Composer composer) { ReturnStoreSuccessCalls.set(value, setter, composer); }

    /**
     * Unlike setNodeValue, the composer comes first here, which is the order
     * ReturnStoreSuccessCalls.setKeyHash takes.
     */
    public static void setKeyHash(Composer composer, int hash, Function2 setter) { ReturnStoreSuccessCalls.setKeyHash(composer, hash, setter); }

    public static void applyUpdate(Function1 assertion, Composer composer) { ReturnStoreSuccessCalls.applyAssertion(assertion, composer); }

    /**
     * Returns the measure policy for a column with the given arrangement and alignment, and passes
     * changed on untouched.
     */
    public static MeasurePolicy columnPolicy(Arrangement.Vertical vertical, Alignment.Horizontal horizontal, Composer composer, int changed) {
        return ComposeCompiled.columnMeasurePolicy(vertical, horizontal, composer, changed);
    }

    public static Modifier background(Modifier modifier, Object color, Shape shape) { return ReturnStoreSuccessCalls.background(modifier, color, shape); }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) { return ReturnStoreSuccessCalls.fillMaxWidth(modifier, fraction); }

    /**
     * Width comes before height, as ComposeUnits.size takes them.
     */
    public static Modifier size(Modifier modifier, float width, float height) { return ComposeUnits.size(modifier, width, height); }

    public static Modifier height(Modifier modifier, float height) { return ReturnStoreSuccessCalls.height(modifier, height); }

    /**
     * The order is start, top, end, bottom. For example, padding(m, 16f, 0f, 16f, 8f) insets 16 at
     * each side and 8 at the bottom.
     */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom) { return ComposeUnits.padding(modifier, start, top, end, bottom); }

    /**
     * Calls the library directly with matchHeightConstraintsFirst set to false, so height follows
     * width. For example, ratio 2f on a 300 dp wide box gives 150 dp.
     */
    public static Modifier aspectRatio(Modifier modifier, float ratio) { return androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(modifier, ratio, false); }

    public static void spacer(Modifier modifier, Composer composer) { ReturnStoreSuccessCalls.spacer(modifier, composer); }

    public static Painter painter(int id, int changed, Composer composer) { return ReturnStoreSuccessCalls.painterResource(id, changed, composer); }

    /**
     * Every Image parameter, the composer and its flags pass through unchanged and in the same
     * order.
     */
    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ReturnStoreSuccessCalls.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    public static TextStyle copyWith(TextStyle style, long color, long fontSize, FontWeight fontWeight, Object fontStyle, long letterSpacing, Object fontFamily, int textAlign, long lineHeight, Object a, Object b, int c, int defaults) {
        return ReturnStoreSuccessCalls.copy(style, color, fontSize, fontWeight, fontStyle, letterSpacing, fontFamily, textAlign, lineHeight, a, b, c, defaults);
    }

    /**
     * Text's full parameter list, with two changed words and defaults, is forwarded in order.
     * Overflow is an Int here, as the bridge takes it.
     */
    public static void text(String text, Modifier modifier, Object color, androidx.compose.foundation.text.TextAutoSize autoSize, long fontSize, androidx.compose.ui.text.font.FontStyle fontStyle, FontWeight fontWeight, androidx.compose.ui.text.font.FontFamily fontFamily, long letterSpacing, androidx.compose.ui.text.style.TextDecoration textDecoration, androidx.compose.ui.text.style.TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        ReturnStoreSuccessCalls.text(text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    /**
     * Forwards to the store return success's primaryButton, where onClick is the only callback.
     */
    public static void primaryButton(String text, Function0 onClick, Modifier modifier, boolean a, Object b, Object c, long d, long e, boolean f, Object g, Object h, Object i, Composer composer, int changed, int changed1, int defaults) {
        ReturnStoreSuccessCalls.primaryButton(text, onClick, modifier, a, b, c, d, e, f, g, h, i, composer, changed, changed1, defaults);
    }

    /** {@code prefix} then {@code value}, in {@code builder}. */
    public static String concat(int value, String prefix, StringBuilder builder) { return builder.append(prefix).append(value).toString(); }
}

/** The box of {@code showFilterSuccess}'s handle bar (declared nowhere; written from its call): an empty Box. */
final class Boxes {
    /**
     * No instances are made, and box is the only member.
     */
    private Boxes() {}

    /**
     * Only modifier reaches Box, with 0 as its changed flags, so the box has no content and its
     * size comes from the modifier alone.
     */
    static void box(Alignment alignment, Modifier modifier, Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, 0);
    }
}

/** Guava's message format (declared nowhere; written from {@code FilterSuccessView.kt}'s index checks). */
final class Formats {
    private Formats() {}

    /**
     * lenientFormat replaces each %s in order and never throws on a count mismatch; extra args are
     * appended in square brackets. For example, format("index %s", 3, 5) gives "index 3 [5]".
     */
    static String format(String template, Object... args) { return com.google.common.base.Strings.lenientFormat(template, args); }
}
