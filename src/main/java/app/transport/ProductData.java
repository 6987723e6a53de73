/*
 * Value holder for an optional product id. Equality, hashing and printing all treat a null id as
 * an ordinary value.
 */
package app.transport;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProductData)) {
            return false;
        }
        ProductData that = (ProductData) o;
        Integer num = this.productId;
        return num == null ? that.productId == null : num.equals(that.productId);
    }

    @Override
    public final int hashCode() {
        Integer num = this.productId;
        // A null id hashes to 1000003 ^ 0 = 1000003; otherwise the Integer's hash is XORed in.
        return 1000003 ^ (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        // A null id is printed as the text null.
        return "ProductData{productId=" + String.valueOf(this.productId) + "}";
    }
}
