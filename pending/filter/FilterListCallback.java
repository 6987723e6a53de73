/*
 * Flow collector that forwards each emitted value to a ProductFiltersAdapter, where the type
 * number given to the constructor decides whether values are read as item lists or as position
 * pairs.
 */
package filter;

import app.coroutine.Continuation;

import java.util.List;

import flow.FlowCollector;

import kotlin.Pair;
import kotlin.Unit;

public final class FilterListCallback implements FlowCollector {
    public final int type;
    public final ProductFiltersAdapter adapter;

    public FilterListCallback(ProductFiltersAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    // Type 0 passes a new item list to the adapter, any other type passes a pair of positions.
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (type) {
            case 0:
                {
                    // The cast is unchecked, so a value that is not a List fails here with
                    // ClassCastException before the adapter is touched.
                    List list = (List) value;
                    this.adapter.setItems(list);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Pair pair = (Pair) value;
                    // Both pair members may be any Number; for example a Pair of 3L and 5 reaches
                    // updateRange as the ints 3 and 5.
                    int first = ((Number) pair.getFirst()).intValue();
                    int second = ((Number) pair.getSecond()).intValue();
                    this.adapter.updateRange(first, second);
                    return Unit.INSTANCE;
                }
        }
    }
}
