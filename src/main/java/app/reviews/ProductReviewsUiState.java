/*
 * Value object for a reviews summary, holding an average rate and a review count, with equality,
 * hashing and text built from both fields.
 */
package app.reviews;

public final class ProductReviewsUiState {
    public final float rate;
    public final int reviewsCount;

    /**
     * Arguments come count first, then rate, the reverse of the field order.
     */
    public ProductReviewsUiState(int i, float f) {
        this.rate = f;
        this.reviewsCount = i;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProductReviewsUiState)) {
            return false;
        }
        ProductReviewsUiState productReviewsUiState = (ProductReviewsUiState) object;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.rate, productReviewsUiState.rate) == 0 && this.reviewsCount == productReviewsUiState.reviewsCount;
    }

    @Override
    public final int hashCode() {
        // Example: count 5 and rate 0.0 give 5 + 0 * 31 = 5, since the hash of 0.0f is 0.
        return Integer.hashCode(this.reviewsCount) + (Float.hashCode(this.rate) * 31);
    }

    @Override
    public final String toString() {
        return "ProductReviewsUiState(rate=" + this.rate + ", reviewsCount=" + this.reviewsCount + ")";
    }
}
