/*
 * Static checks and a base-2 logarithm over doubles, built on DoubleBits for exponent and mantissa
 * inspection. log2 calls isPowerOfTwo to decide whether to round its exponent up.
 */
package rounding;

import app.util.Checks;
import app.util.DoubleBits;
import app.util.Preconditions;
import java.math.RoundingMode;

public abstract class DoubleRounding {
    public static final int ZERO = 0;

    static {
        Math.log(2.0);
    }

    /**
     * 52 minus the trailing zero mantissa bits is the number of fractional bits needed, and a
     * value is an integer when that fits within the exponent. For example, 1.5 needs 1 fractional
     * bit but has exponent 0, so it returns false.
     */
    public static boolean isMathematicalInteger(double x) {
        return DoubleBits.isNormalExponent(x) && (x == 0.0
                || 52 - Long.numberOfTrailingZeros(DoubleBits.mantissaBits(x))
                    <= Math.getExponent(x));
    }

    /**
     * Returns true if x represents a power of two.
     */
    public static boolean isPowerOfTwo(double x) {
        // A positive value is a power of two when its significand has a single set bit. For
        // example, 4.0 passes, while 6.0 (binary 1.1 × 2^2) fails.
        if (x > 0.0 && DoubleBits.isNormalExponent(x)) {
            long xBits = DoubleBits.mantissaBits(x);
            return ((xBits & (xBits - 1)) == 0L);
        }
        return false;
    }

    public static int log2(double x) {
        // The mode is fixed here, so every call rounds toward positive infinity.
        RoundingMode mode = RoundingMode.CEILING;
        Preconditions.checkArgument(
                "x must be positive and finite",
                x > 0.0 && DoubleBits.isNormalExponent(x));

        int exponent = Math.getExponent(x);
        // Math.getExponent returns Double.MIN_EXPONENT - 1 for subnormals, so only normal values
        // take this branch.
        if (Math.getExponent(x) >= Double.MIN_EXPONENT) {
            boolean increment;
            switch (mode) {
                case UNNECESSARY:
                    Checks.check(isPowerOfTwo(x));
                    // fall through
                case FLOOR:
                    increment = false;
                    break;
                case CEILING:
                    // For 5.0, the exponent is 2 and it is not a power of two, so the result is 3.
                    // For 4.0, the result stays 2.
                    increment = !isPowerOfTwo(x);
                    break;
                case DOWN:
                    increment = (exponent < 0) & !isPowerOfTwo(x);
                    break;
                case UP:
                    increment = (exponent >= 0) & !isPowerOfTwo(x);
                    break;
                case HALF_DOWN:
                case HALF_EVEN:
                case HALF_UP:
                    // significand of x scaled into [1, 2)
                    double xScaled = Double.longBitsToDouble((Double.doubleToRawLongBits(x)
                        & 0xfffffffffffffL) | 0x3ff0000000000000L);

                    // Comparing the squared significand with 2 tests whether it exceeds √2 without
                    // calling sqrt.
                    increment = xScaled * xScaled > 2.0;
                    break;
                default:
                    throw new AssertionError();
            }
            return increment ? exponent + 1 : exponent;
        }
        // Subnormal value: scale by 2^52 into the normal range and correct the exponent
        return log2(x * 0x1.0p52) - 52;
    }

}
