/*
 * Static lookup table from FacebookRequestError.Category ordinals to the small case numbers used
 * by a switch statement.
 */
package app.social;

import com.facebook.FacebookRequestError;

public abstract class ErrorCategoryMap {

    public static final int[] $SwitchMap$com$facebook$FacebookRequestError$Category;

    // Switch table from error category ordinals to case labels
    static {
        // Sized from the enum's current number of values, so any ordinal not assigned below reads
        // 0.
        int[] mapping = new int[FacebookRequestError.Category.values().length];
        try {
            // Ordinal 1 maps to 1, ordinal 0 maps to 2 and ordinal 2 maps to 3.
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$facebook$FacebookRequestError$Category = mapping;
    }
}
