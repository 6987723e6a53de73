/*
 * Static int helpers: an overflow-checked add, a division rounded toward positive infinity, a
 * five-bit field extract and a base-2 logarithm. The division and logarithm each fix their
 * rounding mode in a local variable and switch on it, so only one branch of each switch runs.
 */
package app.util;

import text.StringBuilderUtils;
import app.ui.avatar.ResourceUtils;

import java.math.RoundingMode;

public abstract class IntMath {

    public static int checkedAdd2(int i, int i2) {
        // Adds in long so the exact sum always fits. If narrowing to int changes the value, the
        // sum overflowed: Integer.MAX_VALUE + 1 gives 2147483648, which narrows to -2147483648, so
        // this throws.
        long j = (long) i + i2;
        int i7 = (int) j;
        if (j == i7) {
            return i7;
        }
        throw new ArithmeticException(ResourceUtils.concatStrings(i, i2, "overflow: checkedAdd(", ", ", ")"));
    }

    public static int divideRoundingCeiling(int i, int i2) {
        // Fixed to CEILING, so only the CEILING case below is reached.
        RoundingMode roundingMode = RoundingMode.CEILING;
        if (i2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Java division truncates toward zero, and i8 is the remainder, which is zero only for
        // exact division.
        int i7 = i / i2;
        int i8 = i - (i2 * i7);
        if (i8 != 0) {
            boolean z = true;
            // +1 when i and i2 share a sign and -1 otherwise: XOR sets the sign bit only for
            // differing signs, the shift spreads that bit, and |1 turns 0 into 1.
            int i10 = (i ^ i2) >> 31 | 1;
            switch (roundingMode) {
                case UNNECESSARY:
                    QuickReplyMessage.checkRoundingUnnecessary(i8 != 0 ? false : z);
                    return i7;
                case DOWN:
                    return i7;
                case FLOOR:
                    if (i10 < 0) {
                        break;
                    }
                    return i7;
                case UP:
                    break;
                // Only a positive true quotient is bumped up. For 7/2, i7=3, i8=1 and i10=1,
                // giving 4. For -7/2, i7=-3 and i10=-1, so it stays -3.
                case CEILING:
                    if (i10 > 0) {
                        break;
                    }
                    return i7;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    {
                        int abs = Math.abs(i8);
                        int halfDiff = abs - (Math.abs(i2) - abs);
                        if (halfDiff == 0) {
                            RoundingMode roundingMode2 = RoundingMode.HALF_UP;
                            RoundingMode roundingMode3 = RoundingMode.HALF_EVEN;
                            return i7;
                        }
                        if (halfDiff > 0) {
                            break;
                        }
                        return i7;
                    }
                default:
                    throw new AssertionError();
            }
            i7 += i10;
        }
        return i7;
    }

    /**
     * Shifts right by i2 and keeps the low five bits, so the result is always 0 to 31.
     */
    public static final int extractBits(int i, int i2) {
        return (i >> i2) & 31;
    }

    public static int log2(int i) {
        // Fixed to UNNECESSARY, so the power-of-two check runs and the result comes from the floor
        // formula at the end.
        RoundingMode roundingMode = RoundingMode.UNNECESSARY;
        if (i <= 0) {
            throw new IllegalArgumentException(StringBuilderUtils.concatInt(i, "x (", ") must be > 0"));
        }
        switch (roundingMode) {
            case UNNECESSARY:
                boolean z = false;
                // i & (i-1) clears the lowest set bit, so the result is zero only when exactly one
                // bit is set.
                if (i > 0 && (i & (i - 1)) == 0) {
                    z = true;
                }
                QuickReplyMessage.checkRoundingUnnecessary(z);
                break;
            case DOWN:
            case FLOOR:
                break;
            case UP:
            case CEILING:
                // Counting the bits of i-1 makes exact powers land on their own exponent: 8 gives
                // 32-29=3, while 9 gives 32-28=4.
                return 32 - Integer.numberOfLeadingZeros(i - 1);
            case HALF_UP:
            case HALF_DOWN:
            case HALF_EVEN:
                int leadingZeros = Integer.numberOfLeadingZeros(i);
                // Rounds up when i lies above the square root of two times the lower power of two.
                return 31 - leadingZeros + (~~((-1257966797 >>> leadingZeros) - i) >>> 31);
            default:
                throw new AssertionError();
        }
        // Floor logarithm: 8 has 28 leading zeros, giving 31-28=3.
        return 31 - Integer.numberOfLeadingZeros(i);
    }
}
