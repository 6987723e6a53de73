/*
 * Stands in for the HexColor annotation as an ordinary object. Whatever the variant,
 * annotationType reports HexColor, equals accepts any HexColor instance, hashCode is 0 and
 * toString gives the fixed annotation text. An annotation with no members has a hash of 0 under
 * the Annotation contract, so these values match a real HexColor instance.
 */
package shop.models;

import com.renneno.ecommerce.data.api.qualifier.HexColor;

public final class HexColorQualifier implements HexColor {
    /**
     * Every method switches on this value, and each branch returns the same result for variants 0
     * to 4 and for any other value.
     */
    public final int variant;

    public HexColorQualifier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Class annotationType() {
        switch (variant) {
            case 0:
                return HexColor.class;
            case 1:
                return HexColor.class;
            case 2:
                return HexColor.class;
            case 3:
                return HexColor.class;
            case 4:
                return HexColor.class;
            default:
                return HexColor.class;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // True for any object implementing HexColor, whatever its variant, and for real HexColor
        // annotation instances as well; null and other types give false.
        switch (variant) {
            case 0:
                return other instanceof HexColor;
            case 1:
                return other instanceof HexColor;
            case 2:
                return other instanceof HexColor;
            case 3:
                return other instanceof HexColor;
            case 4:
                return other instanceof HexColor;
            default:
                return other instanceof HexColor;
        }
    }

    @Override
    public final int hashCode() {
        // Zero matches equals, because all instances that compare equal share this hash.
        switch (variant) {
            case 0:
                return 0;
            case 1:
                return 0;
            case 2:
                return 0;
            case 3:
                return 0;
            case 4:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final String toString() {
        switch (variant) {
            case 0:
                return "@com.renneno.ecommerce.data.api.qualifier.HexColor()";
            case 1:
                return "@com.renneno.ecommerce.data.api.qualifier.HexColor()";
            case 2:
                return "@com.renneno.ecommerce.data.api.qualifier.HexColor()";
            case 3:
                return "@com.renneno.ecommerce.data.api.qualifier.HexColor()";
            case 4:
                return "@com.renneno.ecommerce.data.api.qualifier.HexColor()";
            default:
                return "@com.renneno.ecommerce.data.api.qualifier.HexColor()";
        }
    }
}
