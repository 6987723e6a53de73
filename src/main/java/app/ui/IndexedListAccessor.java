/*
 * A one-argument function that looks up the element at a numeric index in items and always returns
 * null; every kind does the same.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class IndexedListAccessor implements Function1 {
    public final int kind;
    public final ArrayList items;

    public IndexedListAccessor(int kind, ArrayList list) {
        this.kind = kind;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The element is discarded, so the only outcomes are an IndexOutOfBoundsException
                // for an index outside 0 to size minus 1, or a ClassCastException for an argument
                // that is not a Number.
                this.items.get(((Number) obj).intValue());
                return null;
            case 1:
                this.items.get(((Number) obj).intValue());
                return null;
            case 2:
                this.items.get(((Number) obj).intValue());
                return null;
            default:
                this.items.get(((Number) obj).intValue());
                return null;
        }
    }
}
