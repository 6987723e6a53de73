/*
 * Orders Sizes by pixel area, ascending, or descending when constructed with reversed set; equal
 * areas compare as 0.
 */
package app.dispatch;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator {

    public final boolean mReversed;

    public SizeAreaComparator(boolean reversed) {
        mReversed = reversed;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Size size1 = (Size) o1;
        Size size2 = (Size) o2;

        // Areas are computed as long, so a large width times height does not overflow int.
        int signum = Long.signum(((long) size1.getWidth() * size1.getHeight())
                - ((long) size2.getWidth() * size2.getHeight()));

        return mReversed ? signum * (-1) : signum;
    }
}
