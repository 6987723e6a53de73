/*
 * Immutable value holding twenty-seven colours for an app text field, each a packed long, grouped
 * by state: unfocused, focused, error, success and disabled. equals compares instances field by
 * field, hashCode chains the same fields in the same order with a 31 multiplier, and toString
 * prints each value through ComposeUnits.describeColor. Because equals and hashCode read exactly
 * the same fields, two equal instances always hash alike, so instances work as keys in hash-based
 * collections.
 */
package app.ui.compose4;

import app.compose.ComposeUnits;

/**
 * All fields are final and set once in the constructor, so an instance never changes after it is
 * built.
 */
public final class AppTextFieldColors {
    /**
     * Unfocused group: container, border, text, placeholder and trailing icon, with no label
     * colour. Its first field starts the equals checks and is multiplied most often in hashCode.
     */
    public final long unfocusedContainerColor;
    public final long unfocusedBorderColor;
    public final long unfocusedTextColor;
    public final long unfocusedPlaceholderColor;
    public final long unfocusedTrailingIconColor;
    /**
     * Focused group: the same five roles plus focusedLabelColor, six fields in all.
     */
    public final long focusedContainerColor;
    public final long focusedBorderColor;
    public final long focusedTextColor;
    public final long focusedPlaceholderColor;
    public final long focusedTrailingIconColor;
    /**
     * One of only two label colours in the class; the unfocused, error and success groups have
     * none.
     */
    public final long focusedLabelColor;
    /**
     * Error group: five colours and no label.
     */
    public final long errorContainerColor;
    public final long errorBorderColor;
    public final long errorTextColor;
    public final long errorPlaceholderColor;
    public final long errorTrailingIconColor;
    /**
     * Success group: five colours with the same roles as the error group.
     */
    public final long successContainerColor;
    public final long successBorderColor;
    public final long successTextColor;
    public final long successPlaceholderColor;
    public final long successTrailingIconColor;
    /**
     * Disabled group: six colours with disabledLabelColor last, and that last field is added to
     * the hash with no multiplier.
     */
    public final long disabledContainerColor;
    public final long disabledBorderColor;
    public final long disabledTextColor;
    public final long disabledPlaceholderColor;
    public final long disabledTrailingIconColor;
    public final long disabledLabelColor;

    /**
     * Parameters come in field order and are stored as given, with no range or format check, so
     * any long is accepted as a colour.
     */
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
     * Equal only to another AppTextFieldColors whose twenty-seven longs all match; the order of
     * checks does not change the result, only how soon a mismatch returns.
     */
    @Override
    public final boolean equals(final Object o) {
        // The same reference skips every comparison and drops to the final true.
        if (this != o) {
            // As the class is final, this accepts exactly this type; null fails instanceof and
            // returns false, as does any other type.
            if (!(o instanceof AppTextFieldColors)) {
                return false;
            }
            // The cast cannot fail once instanceof has passed; from here fields are compared in
            // declaration order, and the first mismatch returns false at once.
            final AppTextFieldColors appTextFieldColors = (AppTextFieldColors)o;
            // Colours are compared on their packed long form, never by
            // identity.
            if (this.unfocusedContainerColor != appTextFieldColors.unfocusedContainerColor) {
                return false;
            }
            if (this.unfocusedBorderColor != appTextFieldColors.unfocusedBorderColor) {
                return false;
            }
            if (this.unfocusedTextColor != appTextFieldColors.unfocusedTextColor) {
                return false;
            }
            if (this.unfocusedPlaceholderColor != appTextFieldColors.unfocusedPlaceholderColor) {
                return false;
            }
            if (this.unfocusedTrailingIconColor != appTextFieldColors.unfocusedTrailingIconColor) {
                return false;
            }
            if (this.focusedContainerColor != appTextFieldColors.focusedContainerColor) {
                return false;
            }
            if (this.focusedBorderColor != appTextFieldColors.focusedBorderColor) {
                return false;
            }
            if (this.focusedTextColor != appTextFieldColors.focusedTextColor) {
                return false;
            }
            if (this.focusedPlaceholderColor != appTextFieldColors.focusedPlaceholderColor) {
                return false;
            }
            if (this.focusedTrailingIconColor != appTextFieldColors.focusedTrailingIconColor) {
                return false;
            }
            if (this.focusedLabelColor != appTextFieldColors.focusedLabelColor) {
                return false;
            }
            if (this.errorContainerColor != appTextFieldColors.errorContainerColor) {
                return false;
            }
            if (this.errorBorderColor != appTextFieldColors.errorBorderColor) {
                return false;
            }
            if (this.errorTextColor != appTextFieldColors.errorTextColor) {
                return false;
            }
            if (this.errorPlaceholderColor != appTextFieldColors.errorPlaceholderColor) {
                return false;
            }
            if (this.errorTrailingIconColor != appTextFieldColors.errorTrailingIconColor) {
                return false;
            }
            if (this.successContainerColor != appTextFieldColors.successContainerColor) {
                return false;
            }
            if (this.successBorderColor != appTextFieldColors.successBorderColor) {
                return false;
            }
            if (this.successTextColor != appTextFieldColors.successTextColor) {
                return false;
            }
            if (this.successPlaceholderColor != appTextFieldColors.successPlaceholderColor) {
                return false;
            }
            if (this.successTrailingIconColor != appTextFieldColors.successTrailingIconColor) {
                return false;
            }
            if (this.disabledContainerColor != appTextFieldColors.disabledContainerColor) {
                return false;
            }
            if (this.disabledBorderColor != appTextFieldColors.disabledBorderColor) {
                return false;
            }
            if (this.disabledTextColor != appTextFieldColors.disabledTextColor) {
                return false;
            }
            if (this.disabledPlaceholderColor != appTextFieldColors.disabledPlaceholderColor) {
                return false;
            }
            if (this.disabledTrailingIconColor != appTextFieldColors.disabledTrailingIconColor) {
                return false;
            }
            // The last check; getting past it means all twenty-seven fields matched.
            if (this.disabledLabelColor != appTextFieldColors.disabledLabelColor) {
                return false;
            }
        }
        // Reached both for the same reference and for an instance whose fields all matched.
        return true;
    }

    /**
     * Computes c0*31^26 + c1*31^25 + ... + c25*31 + c26, where ci is Long.hashCode of the i-th
     * field in declaration order and all arithmetic wraps as int. Equal instances therefore share
     * a hash, but different colour sets can still collide, since 27 longs map into one int.
     */
    @Override
    public final int hashCode() {
        // To trace it, the innermost term is unfocusedContainerColor's hash times 31, each combine
        // adds the next field's hash and multiplies by 31, and disabledLabelColor's hash is added
        // last with no multiplier. For example, Long.hashCode(1L) is 1, so
        // disabledTrailingIconColor set to 1L contributes 31 after its one multiply, while
        // disabledLabelColor set to 1L contributes just 1.
        return Long.hashCode(this.disabledLabelColor) + combine(combine(combine(combine(combine(combine(combine(combine(combine(combine(combine(combine(combine(combine(combine(combine(combine(combine(combine(combine(combine(combine(combine(combine(combine(Long.hashCode(this.unfocusedContainerColor) * 31, 31, this.unfocusedBorderColor), 31, this.unfocusedTextColor), 31, this.unfocusedPlaceholderColor), 31, this.unfocusedTrailingIconColor), 31, this.focusedContainerColor), 31, this.focusedBorderColor), 31, this.focusedTextColor), 31, this.focusedPlaceholderColor), 31, this.focusedTrailingIconColor), 31, this.focusedLabelColor), 31, this.errorContainerColor), 31, this.errorBorderColor), 31, this.errorTextColor), 31, this.errorPlaceholderColor), 31, this.errorTrailingIconColor), 31, this.successContainerColor), 31, this.successBorderColor), 31, this.successTextColor), 31, this.successPlaceholderColor), 31, this.successTrailingIconColor), 31, this.disabledContainerColor), 31, this.disabledBorderColor), 31, this.disabledTextColor), 31, this.disabledPlaceholderColor), 31, this.disabledTrailingIconColor);
    }

    /**
     * Lists all colours in declaration order as name=value pairs, with Color's own toString
     * formatting each value.
     */
    @Override
    public final String toString() {
        // Each colour is turned into text first, in declaration order, and appended further down;
        // ComposeUnits.describeColor decides the format of each value.
        final String unfocusedContainer = ComposeUnits.describeColor(this.unfocusedContainerColor);
        final String unfocusedBorder = ComposeUnits.describeColor(this.unfocusedBorderColor);
        final String unfocusedText = ComposeUnits.describeColor(this.unfocusedTextColor);
        final String unfocusedPlaceholder = ComposeUnits.describeColor(this.unfocusedPlaceholderColor);
        final String unfocusedTrailingIcon = ComposeUnits.describeColor(this.unfocusedTrailingIconColor);
        final String focusedContainer = ComposeUnits.describeColor(this.focusedContainerColor);
        final String focusedBorder = ComposeUnits.describeColor(this.focusedBorderColor);
        final String focusedText = ComposeUnits.describeColor(this.focusedTextColor);
        final String focusedPlaceholder = ComposeUnits.describeColor(this.focusedPlaceholderColor);
        final String focusedTrailingIcon = ComposeUnits.describeColor(this.focusedTrailingIconColor);
        final String focusedLabel = ComposeUnits.describeColor(this.focusedLabelColor);
        final String errorContainer = ComposeUnits.describeColor(this.errorContainerColor);
        final String errorBorder = ComposeUnits.describeColor(this.errorBorderColor);
        final String errorText = ComposeUnits.describeColor(this.errorTextColor);
        final String errorPlaceholder = ComposeUnits.describeColor(this.errorPlaceholderColor);
        final String errorTrailingIcon = ComposeUnits.describeColor(this.errorTrailingIconColor);
        final String successContainer = ComposeUnits.describeColor(this.successContainerColor);
        final String successBorder = ComposeUnits.describeColor(this.successBorderColor);
        final String successText = ComposeUnits.describeColor(this.successTextColor);
        final String successPlaceholder = ComposeUnits.describeColor(this.successPlaceholderColor);
        final String successTrailingIcon = ComposeUnits.describeColor(this.successTrailingIconColor);
        final String disabledContainer = ComposeUnits.describeColor(this.disabledContainerColor);
        final String disabledBorder = ComposeUnits.describeColor(this.disabledBorderColor);
        final String disabledText = ComposeUnits.describeColor(this.disabledTextColor);
        final String disabledPlaceholder = ComposeUnits.describeColor(this.disabledPlaceholderColor);
        final String disabledTrailingIcon = ComposeUnits.describeColor(this.disabledTrailingIconColor);
        final String disabledLabel = ComposeUnits.describeColor(this.disabledLabelColor);
        // The builder opens with the class name and the first label, and each later append pairs a
        // label with the value from the matching local, so renaming a field means changing its
        // label string here too.
        final StringBuilder sb = new StringBuilder("AppTextFieldColors(unfocusedContainerColor=").append(unfocusedContainer).append(", unfocusedBorderColor=").append(unfocusedBorder).append(", unfocusedTextColor=");
        // Each append line ends with the next label, so the value for that label is appended first
        // on the following line.
        sb.append(unfocusedText).append(", unfocusedPlaceholderColor=").append(unfocusedPlaceholder).append(", unfocusedTrailingIconColor=");
        sb.append(unfocusedTrailingIcon).append(", focusedContainerColor=").append(focusedContainer).append(", focusedBorderColor=");
        sb.append(focusedBorder).append(", focusedTextColor=").append(focusedText).append(", focusedPlaceholderColor=");
        sb.append(focusedPlaceholder).append(", focusedTrailingIconColor=").append(focusedTrailingIcon).append(", focusedLabelColor=");
        sb.append(focusedLabel).append(", errorContainerColor=").append(errorContainer).append(", errorBorderColor=");
        sb.append(errorBorder).append(", errorTextColor=").append(errorText).append(", errorPlaceholderColor=");
        sb.append(errorPlaceholder).append(", errorTrailingIconColor=").append(errorTrailingIcon).append(", successContainerColor=");
        sb.append(successContainer).append(", successBorderColor=").append(successBorder).append(", successTextColor=");
        sb.append(successText).append(", successPlaceholderColor=").append(successPlaceholder).append(", successTrailingIconColor=");
        sb.append(successTrailingIcon).append(", disabledContainerColor=").append(disabledContainer).append(", disabledBorderColor=");
        sb.append(disabledBorder).append(", disabledTextColor=").append(disabledText).append(", disabledPlaceholderColor=");
        sb.append(disabledPlaceholder).append(", disabledTrailingIconColor=").append(disabledTrailingIcon).append(", disabledLabelColor=");
        // Closes with ')' right after the last value, with no trailing separator.
        return sb.append(disabledLabel).append(")").toString();
    }

    // One step of the 31-multiplier chain: the hash so far plus the next colour's hash, times the multiplier.
    private static int combine(final int hash, final int multiplier, final long value) {
        // Long.hashCode folds the long into an int by XOR of its high and low halves, and the sum
        // and product wrap on int overflow as Java defines, with no exception: for example,
        // combine(2, 31, 3L) is (2 + 3) * 31 = 155.
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
