/*
 * Orders LazyMeasuredItem objects by the value j_2.a gives for each item's key, compared with
 * Comparisons.compareValues. The variant fixed at construction picks the argument order: cases 0
 * and 1 put the first item's value on the left, and any other variant swaps the two.
 */
package app.lazylist;

import androidx.compose.foundation.lazy.layout.j_2;

import compare.Comparisons;

import java.util.Comparator;

public final class LazyKeyComparator implements Comparator {
    public final j_2 delegate;
    public final int variant;

    public LazyKeyComparator(j_2 lazyKeyMapper, int i) {
        this.variant = i;
        this.delegate = lazyKeyMapper;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        j_2 lazyKeyMapper;
        // Variants 0 and 1 order by ascending key index, the others by descending key index.
        switch (this.variant) {
            case 0:
                // Both arguments must be LazyMeasuredItem, or the cast throws ClassCastException.
                Object key = ((LazyMeasuredItem) obj).getKey();
                lazyKeyMapper = this.delegate;
                return Comparisons.compareValues(lazyKeyMapper.a(key), lazyKeyMapper.a(((LazyMeasuredItem) obj2).getKey()));
            case 1:
                Object key2 = ((LazyMeasuredItem) obj).getKey();
                lazyKeyMapper = this.delegate;
                return Comparisons.compareValues(lazyKeyMapper.a(key2), lazyKeyMapper.a(((LazyMeasuredItem) obj2).getKey()));
            case 2:
                // The arguments are swapped here. If a yields 2 for the first item's key and 5 for
                // the second, compareValues(5, 2) is positive, so the first item sorts after the
                // second.
                Object key3 = ((LazyMeasuredItem) obj2).getKey();
                lazyKeyMapper = this.delegate;
                return Comparisons.compareValues(lazyKeyMapper.a(key3), lazyKeyMapper.a(((LazyMeasuredItem) obj).getKey()));
            default:
                Object key4 = ((LazyMeasuredItem) obj2).getKey();
                lazyKeyMapper = this.delegate;
                return Comparisons.compareValues(lazyKeyMapper.a(key4), lazyKeyMapper.a(((LazyMeasuredItem) obj).getKey()));
        }
    }
}
