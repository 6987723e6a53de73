/*
 * Holds one shared ToStringHelper, built with 29, exposed as maxLength.
 */
package app.constants;

public abstract class PhoneConstants {
    public static final helpers.ToStringHelper maxLength = new helpers.ToStringHelper(29);
}
