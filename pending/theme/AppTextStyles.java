/*
 * Builds the app's font families and text styles once, in the static initializer, for use as
 * shared constants. Fonts come from AppFonts and ResourceFonts into FontCollection families, and
 * every TextStyle is then built from one of those families plus a shared LineHeightStyle, so the
 * families and lineHeightStyle must be assigned before any style reads them. Each style pairs an
 * sp size with an sp line height and a letter spacing, and ends with an int that differs with its
 * optional arguments.
 */
package theme;

import app.util.TextUnits;

import font.FontCollection;
import font.FontSpec;
import font.FontWeights;

import fontres.ResourceFonts;

import fonts.AppFonts;

import kotlin.collections.CollectionsKt;

import pl.com.renneno.ecommerce.R;

import style.LineHeightStyle;
import style.LineHeightTrim;
import style.TextAlignments;

import textstyle.PlatformTextStyle;
import textstyle.TextStyle;

public abstract class AppTextStyles {
    public static final FontCollection primaryFontFamily;
    public static final FontCollection secondaryFontFamily;
    public static final FontCollection tertiaryFontFamily;
    public static final FontCollection syncopateFontFamily;
    public static final FontCollection boldPixelsFontFamily;
    public static final LineHeightStyle lineHeightStyle;
    public static final TextStyle body16;
    public static final TextStyle body14;
    public static final TextStyle label16;
    public static final TextStyle label14;
    public static final TextStyle body12;
    public static final TextStyle caption10;
    public static final TextStyle button12;
    public static final TextStyle button10;
    public static final TextStyle display32;
    public static final TextStyle title24;
    public static final TextStyle title16;
    public static final TextStyle title14;
    public static final TextStyle bold12;
    public static final TextStyle tiny8;

    static {
        // Both arrays are allocated up front and filled slot by slot below, so every slot must be
        // set before the listOf call that reads that array.
        FontSpec[] tertiaryFonts = new FontSpec[2];
        FontSpec[] secondaryFonts = new FontSpec[6];
        // The primary family covers six weights, NORMAL through BLACK, in one inline array.
        primaryFontFamily = new FontCollection(CollectionsKt.listOf(new FontSpec[]{AppFonts.primaryFont(FontWeights.NORMAL), AppFonts.primaryFont(FontWeights.MEDIUM), AppFonts.primaryFont(FontWeights.SEMI_BOLD), AppFonts.primaryFont(FontWeights.BOLD), AppFonts.primaryFont(FontWeights.EXTRA_BOLD), AppFonts.primaryFont(FontWeights.BLACK)}));
        secondaryFonts[0] = AppFonts.secondaryFont(FontWeights.NORMAL);
        secondaryFonts[1] = AppFonts.secondaryFont(FontWeights.MEDIUM);
        secondaryFonts[2] = AppFonts.secondaryFont(FontWeights.SEMI_BOLD);
        secondaryFonts[3] = AppFonts.secondaryFont(FontWeights.BOLD);
        secondaryFonts[4] = AppFonts.secondaryFont(FontWeights.EXTRA_BOLD);
        secondaryFonts[5] = AppFonts.secondaryFont(FontWeights.BLACK);
        secondaryFontFamily = new FontCollection(CollectionsKt.listOf(secondaryFonts));
        tertiaryFonts[0] = AppFonts.tertiaryFont(FontWeights.NORMAL);
        tertiaryFonts[1] = AppFonts.tertiaryFont(FontWeights.BOLD);
        // The tertiary family lists only NORMAL and BOLD fonts, unlike the six weights of the
        // other two main families.
        tertiaryFontFamily = new FontCollection(CollectionsKt.listOf(tertiaryFonts));
        // The syncopate and bold pixels families each wrap a single BOLD resource font from
        // R.font.
        syncopateFontFamily = new FontCollection(CollectionsKt.listOf(new FontSpec[]{ResourceFonts.create(R.font.syncopate_bold, FontWeights.BOLD)}));
        boldPixelsFontFamily = new FontCollection(CollectionsKt.listOf(new FontSpec[]{ResourceFonts.create(R.font.bold_pixels, FontWeights.BOLD)}));
        // One LineHeightStyle instance is shared by every style below.
        lineHeightStyle = new LineHeightStyle(0, LineHeightTrim.BOTH, 0);
        long body16Size = TextUnits.sp(16);
        long body16Height = TextUnits.sp(24);
        // body16 sets 16sp text on a 24sp line with 0.04em spacing, no platform style and
        // alignment 0.
        body16 = new TextStyle(0L, body16Size, FontWeights.NORMAL, primaryFontFamily, TextUnits.em(0.04d), 0, body16Height, null, lineHeightStyle, 0, 15597401);
        long body14Size = TextUnits.sp(14);
        long body14Height = TextUnits.sp(24);
        // body14 keeps the 24sp line height of body16 with 14sp text, leaving 10sp of line beyond
        // the text size against 8sp for body16.
        body14 = new TextStyle(0L, body14Size, FontWeights.NORMAL, primaryFontFamily, TextUnits.em(0.04d), 0, body14Height, null, lineHeightStyle, 0, 15597401);
        long label16Size = TextUnits.sp(16);
        long label16Height = TextUnits.sp(24);
        // label16 and label14 repeat body16 and body14 argument for argument, so each pair holds
        // equal settings.
        label16 = new TextStyle(0L, label16Size, FontWeights.NORMAL, primaryFontFamily, TextUnits.em(0.04d), 0, label16Height, null, lineHeightStyle, 0, 15597401);
        long label14Size = TextUnits.sp(14);
        long label14Height = TextUnits.sp(24);
        label14 = new TextStyle(0L, label14Size, FontWeights.NORMAL, primaryFontFamily, TextUnits.em(0.04d), 0, label14Height, null, lineHeightStyle, 0, 15597401);
        long body12Size = TextUnits.sp(12);
        long body12Height = TextUnits.sp(20);
        body12 = new TextStyle(0L, body12Size, FontWeights.NORMAL, primaryFontFamily, TextUnits.em(0.04d), 0, body12Height, null, lineHeightStyle, 0, 15597401);
        long caption10Size = TextUnits.sp(10);
        long caption10Height = TextUnits.sp(12);
        caption10 = new TextStyle(0L, caption10Size, FontWeights.NORMAL, primaryFontFamily, TextUnits.em(0.04d), 0, caption10Height, null, lineHeightStyle, 0, 15597401);
        long button12Size = TextUnits.sp(12);
        long button12Height = TextUnits.sp(20);
        long button12Spacing = TextUnits.em(0.04d);
        // The button styles are the only ones given a PlatformTextStyle, built with true, and they
        // end with 15073113 instead of 15597401.
        PlatformTextStyle button12Platform = new PlatformTextStyle(true);
        button12 = new TextStyle(0L, button12Size, FontWeights.BOLD, primaryFontFamily, button12Spacing, 0, button12Height, button12Platform, lineHeightStyle, 0, 15073113);
        long button10Size = TextUnits.sp(10);
        // button10's line height equals its 10sp size, leaving no extra line space.
        long button10Height = TextUnits.sp(10);
        long button10Spacing = TextUnits.em(0.04d);
        PlatformTextStyle button10Platform = new PlatformTextStyle(true);
        button10 = new TextStyle(0L, button10Size, FontWeights.BOLD, primaryFontFamily, button10Spacing, 0, button10Height, button10Platform, lineHeightStyle, 0, 15073113);
        long display32Size = TextUnits.sp(32);
        long display32Height = TextUnits.sp(40);
        // display32 uses the secondary family at BLACK weight, with zero spacing given in sp
        // rather than em.
        display32 = new TextStyle(0L, display32Size, FontWeights.BLACK, secondaryFontFamily, TextUnits.sp(0), 0, display32Height, null, lineHeightStyle, 0, 15597401);
        long title24Size = TextUnits.sp(24);
        long title24Height = TextUnits.sp(32);
        long title24Spacing = TextUnits.em(0.04d);
        // The center alignment is read once and passed to title24 and title14; the styles that
        // pass it end with 13500249.
        int center = TextAlignments.CENTER;
        title24 = new TextStyle(0L, title24Size, FontWeights.NORMAL, secondaryFontFamily, title24Spacing, 0, title24Height, null, lineHeightStyle, center, 13500249);
        long title16Size = TextUnits.sp(16);
        long title16Height = TextUnits.sp(24);
        title16 = new TextStyle(0L, title16Size, FontWeights.NORMAL, secondaryFontFamily, TextUnits.em(0.04d), 0, title16Height, null, lineHeightStyle, 0, 15597401);
        long title14Size = TextUnits.sp(14);
        long title14Height = TextUnits.sp(20);
        // title14 is centered like title24, while title16 keeps alignment 0.
        title14 = new TextStyle(0L, title14Size, FontWeights.NORMAL, secondaryFontFamily, TextUnits.em(0.04d), 0, title14Height, null, lineHeightStyle, center, 13500249);
        long title12Size = TextUnits.sp(12);
        long title12Height = TextUnits.sp(20);
        long title12Spacing = TextUnits.em(0.04d);
        new TextStyle(0L, title12Size, FontWeights.NORMAL, secondaryFontFamily, title12Spacing, 0, title12Height, null, lineHeightStyle, center, 13500249);
        long bold12Size = TextUnits.sp(12);
        long bold12Height = TextUnits.sp(24);
        // bold12 is the only primary-family BOLD style without a PlatformTextStyle, and like
        // display32 and tiny8 it has zero spacing.
        bold12 = new TextStyle(0L, bold12Size, FontWeights.BOLD, primaryFontFamily, TextUnits.sp(0), 0, bold12Height, null, lineHeightStyle, 0, 15597401);
        long tiny8Size = TextUnits.sp(8);
        long tiny8Height = TextUnits.sp(8);
        // tiny8's line height matches its 8sp size.
        tiny8 = new TextStyle(0L, tiny8Size, FontWeights.NORMAL, primaryFontFamily, TextUnits.sp(0), 0, tiny8Height, null, lineHeightStyle, 0, 15597401);
    }
}
