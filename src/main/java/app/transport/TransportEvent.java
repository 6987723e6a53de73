/*
 * Immutable event that pairs a required payload with a priority and optional product data.
 * Equality and hashing use all three fields.
 */
package app.transport;

import com.google.android.datatransport.Priority;

public final class TransportEvent {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public TransportEvent(Object payload, Priority priority, ProductData productData) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        // Priority is not null-checked here, but equals and hashCode call its methods, so they
        // need a non-null priority.
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TransportEvent) {
            TransportEvent that = (TransportEvent) o;
            ProductData eventContext = that.productData;
            if (this.payload.equals(that.payload) && this.priority.equals(that.priority)) {
                ProductData productData = this.productData;
                // Null product data matches only null product data; otherwise ProductData.equals
                // decides.
                if (productData == null ? eventContext == null : productData.equals(eventContext)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by multiplying by 1000003 and XORing, with int overflow wrapping
        // around. Null product data contributes 0.
        int h4 = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        ProductData productData = this.productData;
        return (h4 ^ (productData == null ? 0 : productData.hashCode())) * 1000003;
    }

    @Override
    public final String toString() {
        // code and eventContext are always printed as null, because this class has no such fields.
        return "Event{code=null, payload=" + String.valueOf(this.payload) + ", priority=" + String.valueOf(this.priority) + ", productData=" + String.valueOf(this.productData) + ", eventContext=null}";
    }
}
