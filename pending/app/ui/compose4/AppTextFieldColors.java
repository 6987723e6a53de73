package app.ui.compose4;

import graphics.ColorValue;

import app.ui.pagecontainer.ContainerUtils;

import strings.StringBuilders;

import unsigned.UnsignedLong;
import unsigned.UnsignedLongCompanion;

/**
 * Colour set for the app text fields, one colour per part (container, border, text, placeholder,
 * trailing icon) for each of the states unfocused, focused, error, success and disabled; focused
 * and disabled also carry a label colour. Each colour is a packed long, so instances are compared
 * by value and can be used for recomposition skipping.
 */
public final class AppTextFieldColors {
    public final long unfocusedContainerColor;
    public final long unfocusedBorderColor;
    public final long unfocusedTextColor;
    public final long unfocusedPlaceholderColor;
    public final long unfocusedTrailingIconColor;
    public final long focusedContainerColor;
    public final long focusedBorderColor;
    public final long focusedTextColor;
    public final long focusedPlaceholderColor;
    public final long focusedTrailingIconColor;
    public final long focusedLabelColor;
    public final long errorContainerColor;
    public final long errorBorderColor;
    public final long errorTextColor;
    public final long errorPlaceholderColor;
    public final long errorTrailingIconColor;
    public final long successContainerColor;
    public final long successBorderColor;
    public final long successTextColor;
    public final long successPlaceholderColor;
    public final long successTrailingIconColor;
    public final long disabledContainerColor;
    public final long disabledBorderColor;
    public final long disabledTextColor;
    public final long disabledPlaceholderColor;
    public final long disabledTrailingIconColor;
    public final long disabledLabelColor;

    public AppTextFieldColors(final long unfocusedContainerColor, final long unfocusedBorderColor, final long unfocusedTextColor, final long unfocusedPlaceholderColor, final long unfocusedTrailingIconColor, final long focusedContainerColor, final long focusedBorderColor, final long focusedTextColor, final long focusedPlaceholderColor, final long focusedTrailingIconColor, final long focusedLabelColor, final long errorContainerColor, final long errorBorderColor, final long errorTextColor, final long errorPlaceholderColor, final long errorTrailingIconColor, final long successContainerColor, final long successBorderColor, final long successTextColor, final long successPlaceholderColor, final long successTrailingIconColor, final long disabledContainerColor, final long disabledBorderColor, final long disabledTextColor, final long disabledPlaceholderColor, final long disabledTrailingIconColor, final long disabledLabelColor) {
        this.unfocusedContainerColor = unfocusedContainerColor;
        this.unfocusedBorderColor = unfocusedBorderColor;
        this.unfocusedTextColor = unfocusedTextColor;
        this.unfocusedPlaceholderColor = unfocusedPlaceholderColor;
        this.unfocusedTrailingIconColor = unfocusedTrailingIconColor;
        this.focusedContainerColor = focusedContainerColor;
        this.focusedBorderColor = focusedBorderColor;
        this.focusedTextColor = focusedTextColor;
        this.focusedPlaceholderColor = focusedPlaceholderColor;
        this.focusedTrailingIconColor = focusedTrailingIconColor;
        this.focusedLabelColor = focusedLabelColor;
        this.errorContainerColor = errorContainerColor;
        this.errorBorderColor = errorBorderColor;
        this.errorTextColor = errorTextColor;
        this.errorPlaceholderColor = errorPlaceholderColor;
        this.errorTrailingIconColor = errorTrailingIconColor;
        this.successContainerColor = successContainerColor;
        this.successBorderColor = successBorderColor;
        this.successTextColor = successTextColor;
        this.successPlaceholderColor = successPlaceholderColor;
        this.successTrailingIconColor = successTrailingIconColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledBorderColor = disabledBorderColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledPlaceholderColor = disabledPlaceholderColor;
        this.disabledTrailingIconColor = disabledTrailingIconColor;
        this.disabledLabelColor = disabledLabelColor;
    }

    /**
     * Every one of the 27 colours must match, checked in declaration order, and the first mismatch
     * returns false. Adding a field here without adding it to hashCode and toString breaks the
     * equals and hashCode contract.
     */
    @Override
    public final boolean equals(final Object o) {
        // The same reference skips every comparison and goes straight to true.
        if (this != o) {
            // Null and any other type fail this instanceof check and return false.
            if (!(o instanceof AppTextFieldColors)) {
                return false;
            }
            final AppTextFieldColors appTextFieldColors = (AppTextFieldColors)o;
            // Colours are compared through ColorValue.areEqual on their packed long form, never by
            // identity.
            if (!ColorValue.areEqual(this.unfocusedContainerColor, appTextFieldColors.unfocusedContainerColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.unfocusedBorderColor, appTextFieldColors.unfocusedBorderColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.unfocusedTextColor, appTextFieldColors.unfocusedTextColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.unfocusedPlaceholderColor, appTextFieldColors.unfocusedPlaceholderColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.unfocusedTrailingIconColor, appTextFieldColors.unfocusedTrailingIconColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.focusedContainerColor, appTextFieldColors.focusedContainerColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.focusedBorderColor, appTextFieldColors.focusedBorderColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.focusedTextColor, appTextFieldColors.focusedTextColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.focusedPlaceholderColor, appTextFieldColors.focusedPlaceholderColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.focusedTrailingIconColor, appTextFieldColors.focusedTrailingIconColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.focusedLabelColor, appTextFieldColors.focusedLabelColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.errorContainerColor, appTextFieldColors.errorContainerColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.errorBorderColor, appTextFieldColors.errorBorderColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.errorTextColor, appTextFieldColors.errorTextColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.errorPlaceholderColor, appTextFieldColors.errorPlaceholderColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.errorTrailingIconColor, appTextFieldColors.errorTrailingIconColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.successContainerColor, appTextFieldColors.successContainerColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.successBorderColor, appTextFieldColors.successBorderColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.successTextColor, appTextFieldColors.successTextColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.successPlaceholderColor, appTextFieldColors.successPlaceholderColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.successTrailingIconColor, appTextFieldColors.successTrailingIconColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.disabledContainerColor, appTextFieldColors.disabledContainerColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.disabledBorderColor, appTextFieldColors.disabledBorderColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.disabledTextColor, appTextFieldColors.disabledTextColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.disabledPlaceholderColor, appTextFieldColors.disabledPlaceholderColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.disabledTrailingIconColor, appTextFieldColors.disabledTrailingIconColor)) {
                return false;
            }
            if (!ColorValue.areEqual(this.disabledLabelColor, appTextFieldColors.disabledLabelColor)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hash built from the same 27 colours that equals compares, so equal instances hash alike.
     */
    @Override
    public final int hashCode() {
        // These two locals are read but never used in the result.
        final int companionFlag = ColorValue.COMPANION_FLAG;
        final UnsignedLongCompanion companion = UnsignedLong.COMPANION;
        // Runs in the usual 31-multiplier chain: the first colour's hash times 31, then each
        // combine folds in the next colour in declaration order, and disabledLabelColor is added
        // last without a multiply. Changing the order changes every hash value, though equality
        // stays the same.
        return Long.hashCode(this.disabledLabelColor) + ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(ContainerUtils.combine(Long.hashCode(this.unfocusedContainerColor) * 31, 31, this.unfocusedBorderColor), 31, this.unfocusedTextColor), 31, this.unfocusedPlaceholderColor), 31, this.unfocusedTrailingIconColor), 31, this.focusedContainerColor), 31, this.focusedBorderColor), 31, this.focusedTextColor), 31, this.focusedPlaceholderColor), 31, this.focusedTrailingIconColor), 31, this.focusedLabelColor), 31, this.errorContainerColor), 31, this.errorBorderColor), 31, this.errorTextColor), 31, this.errorPlaceholderColor), 31, this.errorTrailingIconColor), 31, this.successContainerColor), 31, this.successBorderColor), 31, this.successTextColor), 31, this.successPlaceholderColor), 31, this.successTrailingIconColor), 31, this.disabledContainerColor), 31, this.disabledBorderColor), 31, this.disabledTextColor), 31, this.disabledPlaceholderColor), 31, this.disabledTrailingIconColor);
    }

    /**
     * Lists all colours in declaration order as name=value pairs, with ColorValue.describe
     * formatting each value.
     */
    @Override
    public final String toString() {
        final String unfocusedContainer = ColorValue.describe(this.unfocusedContainerColor);
        final String unfocusedBorder = ColorValue.describe(this.unfocusedBorderColor);
        final String unfocusedText = ColorValue.describe(this.unfocusedTextColor);
        final String unfocusedPlaceholder = ColorValue.describe(this.unfocusedPlaceholderColor);
        final String unfocusedTrailingIcon = ColorValue.describe(this.unfocusedTrailingIconColor);
        final String focusedContainer = ColorValue.describe(this.focusedContainerColor);
        final String focusedBorder = ColorValue.describe(this.focusedBorderColor);
        final String focusedText = ColorValue.describe(this.focusedTextColor);
        final String focusedPlaceholder = ColorValue.describe(this.focusedPlaceholderColor);
        final String focusedTrailingIcon = ColorValue.describe(this.focusedTrailingIconColor);
        final String focusedLabel = ColorValue.describe(this.focusedLabelColor);
        final String errorContainer = ColorValue.describe(this.errorContainerColor);
        final String errorBorder = ColorValue.describe(this.errorBorderColor);
        final String errorText = ColorValue.describe(this.errorTextColor);
        final String errorPlaceholder = ColorValue.describe(this.errorPlaceholderColor);
        final String errorTrailingIcon = ColorValue.describe(this.errorTrailingIconColor);
        final String successContainer = ColorValue.describe(this.successContainerColor);
        final String successBorder = ColorValue.describe(this.successBorderColor);
        final String successText = ColorValue.describe(this.successTextColor);
        final String successPlaceholder = ColorValue.describe(this.successPlaceholderColor);
        final String successTrailingIcon = ColorValue.describe(this.successTrailingIconColor);
        final String disabledContainer = ColorValue.describe(this.disabledContainerColor);
        final String disabledBorder = ColorValue.describe(this.disabledBorderColor);
        final String disabledText = ColorValue.describe(this.disabledTextColor);
        final String disabledPlaceholder = ColorValue.describe(this.disabledPlaceholderColor);
        final String disabledTrailingIcon = ColorValue.describe(this.disabledTrailingIconColor);
        final String disabledLabel = ColorValue.describe(this.disabledLabelColor);
        // Every append call ends with the next field's label, so each call's first argument is the
        // value for the label the call before it opened.
        final StringBuilder sb = StringBuilders.newStringBuilder("AppTextFieldColors(unfocusedContainerColor=", unfocusedContainer, ", unfocusedBorderColor=", unfocusedBorder, ", unfocusedTextColor=");
        StringBuilders.appendAll(sb, unfocusedText, ", unfocusedPlaceholderColor=", unfocusedPlaceholder, ", unfocusedTrailingIconColor=");
        StringBuilders.appendAll(sb, unfocusedTrailingIcon, ", focusedContainerColor=", focusedContainer, ", focusedBorderColor=");
        StringBuilders.appendAll(sb, focusedBorder, ", focusedTextColor=", focusedText, ", focusedPlaceholderColor=");
        StringBuilders.appendAll(sb, focusedPlaceholder, ", focusedTrailingIconColor=", focusedTrailingIcon, ", focusedLabelColor=");
        StringBuilders.appendAll(sb, focusedLabel, ", errorContainerColor=", errorContainer, ", errorBorderColor=");
        StringBuilders.appendAll(sb, errorBorder, ", errorTextColor=", errorText, ", errorPlaceholderColor=");
        StringBuilders.appendAll(sb, errorPlaceholder, ", errorTrailingIconColor=", errorTrailingIcon, ", successContainerColor=");
        StringBuilders.appendAll(sb, successContainer, ", successBorderColor=", successBorder, ", successTextColor=");
        StringBuilders.appendAll(sb, successText, ", successPlaceholderColor=", successPlaceholder, ", successTrailingIconColor=");
        StringBuilders.appendAll(sb, successTrailingIcon, ", disabledContainerColor=", disabledContainer, ", disabledBorderColor=");
        StringBuilders.appendAll(sb, disabledBorder, ", disabledTextColor=", disabledText, ", disabledPlaceholderColor=");
        StringBuilders.appendAll(sb, disabledPlaceholder, ", disabledTrailingIconColor=", disabledTrailingIcon, ", disabledLabelColor=");
        // Adds the last value and the closing parenthesis.
        return StringBuilders.appendTwoStrings(sb, disabledLabel, ")");
    }
}
