/*
 * Records an item's key and value together with its owning MeasurementService and a mutable index.
 * It also holds a cachedState, which is null until assigned.
 */
package app.lazylist;

public final class LazySlot {
    public androidx.compose.runtime.internal.a_2 cachedState;
    public int index;
    public final Object value;
    public final Object key;
    public final MeasurementService parent;

    public LazySlot(MeasurementService measurementService, int i, Object obj, Object obj2) {
        this.parent = measurementService;
        this.key = obj;
        this.value = obj2;
        this.index = i;
    }
}
