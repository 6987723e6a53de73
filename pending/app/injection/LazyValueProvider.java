/*
 * Implements Function0 so that each call reads the m_2 value held by an i_2 and returns one of its
 * results, chosen by a fixed index. Even indexes 0 to 20 and odd indexes 23 to 27 call g(). Odd
 * indexes 1 to 21 and even indexes 24 to 28 call e(). Index 22 and any index outside 0 to 28 read
 * the field Z.l.
 */
package app.injection;

import kotlin.jvm.functions.Function0;

import app.ui.lambda.m_2;

import u60.i_2;

public final class LazyValueProvider implements Function0 {
    /**
     * Fixed at construction; picks which of the three results invoke returns on every call.
     */
    public final int index;
    /**
     * getValue() is called again on each invoke, and its result is cast to m_2, so a different
     * type throws ClassCastException.
     */
    public final i_2 lazy;

    public LazyValueProvider(i_2 lazy, int i) {
        this.index = i;
        this.lazy = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        i_2 lazy = this.lazy;
        // Example: index 7 is odd and within 1 to 21, so it returns e(); index 24 returns e() and
        // index 25 returns g().
        switch (this.index) {
            case 0:
                return ((m_2) lazy.getValue()).g();
            case 1:
                return ((m_2) lazy.getValue()).e();
            case 2:
                return ((m_2) lazy.getValue()).g();
            case 3:
                return ((m_2) lazy.getValue()).e();
            case 4:
                return ((m_2) lazy.getValue()).g();
            case 5:
                return ((m_2) lazy.getValue()).e();
            case 6:
                return ((m_2) lazy.getValue()).g();
            case 7:
                return ((m_2) lazy.getValue()).e();
            case 8:
                return ((m_2) lazy.getValue()).g();
            case 9:
                return ((m_2) lazy.getValue()).e();
            case 10:
                return ((m_2) lazy.getValue()).g();
            case 11:
                return ((m_2) lazy.getValue()).e();
            case 12:
                return ((m_2) lazy.getValue()).g();
            case 13:
                return ((m_2) lazy.getValue()).e();
            case 14:
                return ((m_2) lazy.getValue()).g();
            case 15:
                return ((m_2) lazy.getValue()).e();
            case 16:
                return ((m_2) lazy.getValue()).g();
            case 17:
                return ((m_2) lazy.getValue()).e();
            case 18:
                return ((m_2) lazy.getValue()).g();
            case 19:
                return ((m_2) lazy.getValue()).e();
            case 20:
                return ((m_2) lazy.getValue()).g();
            case 21:
                return ((m_2) lazy.getValue()).e();
            case 22:
                return ((m_2) lazy.getValue()).Z.l;
            case 23:
                return ((m_2) lazy.getValue()).g();
            case 24:
                return ((m_2) lazy.getValue()).e();
            case 25:
                return ((m_2) lazy.getValue()).g();
            case 26:
                return ((m_2) lazy.getValue()).e();
            case 27:
                return ((m_2) lazy.getValue()).g();
            case 28:
                return ((m_2) lazy.getValue()).e();
            // Catches index 29 and any negative or larger value, returning Z.l just as case 22
            // does.
            default:
                return ((m_2) lazy.getValue()).Z.l;
        }
    }
}
