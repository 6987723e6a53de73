/*
 * Mutable set of text styling values in which -1, null, a false flag or Float.MAX_VALUE marks a
 * value as unset. inheritFrom fills each unset value from a parent style and leaves values that
 * are already set untouched.
 */
package text.style;

import android.text.Layout;

public final class TextStyle {
    public int alignmentValue;
    public int backgroundColor;
    public String fontFamily;
    public int fontColor;
    public int lineThrough;
    public int textCombine;
    public String rubyText;
    public float fontSize;
    public Layout.Alignment textAlignment;
    public String id;
    public boolean hasFontColor;
    public int fontWeight;
    public String language;
    public int fontSizeUnit;
    public int fontStyle;
    public boolean hasBackgroundColor;
    public AppInfo shadow;
    public Layout.Alignment alignment;
    public int textDirection;
    /**
     * -1 means unset here. Unlike the other int sentinels, it is set at the declaration rather
     * than in the constructor.
     */
    public int underline = -1;
    /**
     * Float.MAX_VALUE marks the line height as unset.
     */
    public float lineHeight = Float.MAX_VALUE;

    // Copies every value that is still unset here from the given style.
    public void inheritFrom(TextStyle other) {
        if (other != null) {
            // Colors use a separate flag because any int, including 0, is a valid color. A parent
            // color is taken only when the parent's flag is set.
            if (!hasFontColor && other.hasFontColor) {
                fontColor = other.fontColor;
                hasFontColor = true;
            }
            // If the parent's value is also -1, copying it keeps this value unset.
            if (underline == -1) {
                underline = other.underline;
            }
            if (lineThrough == -1) {
                lineThrough = other.lineThrough;
            }
            if (fontFamily == null) {
                fontFamily = other.fontFamily;
            }
            if (fontWeight == -1) {
                fontWeight = other.fontWeight;
            }
            if (fontStyle == -1) {
                fontStyle = other.fontStyle;
            }
            if (textCombine == -1) {
                textCombine = other.textCombine;
            }
            if (alignment == null) {
                alignment = other.alignment;
            }
            if (textAlignment == null) {
                textAlignment = other.textAlignment;
            }
            if (textDirection == -1) {
                textDirection = other.textDirection;
            }
            // Size and unit move together. A child with unit -1 whose parent has unit 2 and size
            // 12 takes both values, while a child that already has a unit keeps its own size.
            if (fontSizeUnit == -1) {
                fontSizeUnit = other.fontSizeUnit;
                fontSize = other.fontSize;
            }
            if (shadow == null) {
                shadow = other.shadow;
            }
            if (lineHeight == Float.MAX_VALUE) {
                lineHeight = other.lineHeight;
            }
            if (rubyText == null) {
                rubyText = other.rubyText;
            }
            if (id == null) {
                id = other.id;
            }
            if (!hasBackgroundColor && other.hasBackgroundColor) {
                backgroundColor = other.backgroundColor;
                hasBackgroundColor = true;
            }
            // Unlike the other sentinel checks, this one also requires the parent value to be set.
            // For example, a child at -1 with a parent at 3 becomes 3.
            if (alignmentValue == -1 && other.alignmentValue != -1) {
                alignmentValue = other.alignmentValue;
            }
        }
    }

    /**
     * Sets the int sentinels to -1. backgroundColor and fontColor stay 0 and rely on their flags
     * instead.
     */
    public TextStyle() {
        fontWeight = -1;
        fontStyle = -1;
        fontSizeUnit = -1;
        alignmentValue = -1;
        textCombine = -1;
        textDirection = -1;
        lineThrough = -1;
    }
}
