/*
 * Orders Feature objects by their d field using its compareTo, and only when d is equal, by the
 * long from f(), smaller first. Example: equal d with f() values 1 and 2 gives a negative result.
 * A single instance is kept in instance.
 */
package app.moduleinstall;

import com.google.android.gms.common.Feature;

import java.util.Comparator;

public final class FeatureComparator implements Comparator {

    public static final FeatureComparator instance = new FeatureComparator();

    @Override public final int compare(Object object1, Object object2) {
        var feature1 = (Feature)object1;
        var feature2 = (Feature)object2;

        if (!feature1.d.equals(feature2.d)) {
            return feature1.d.compareTo(feature2.d);
        }

        long feature1Version = feature1.f();
        long feature2Version = feature2.f();

        return Long.compare(feature1Version, feature2Version);
    }
}
