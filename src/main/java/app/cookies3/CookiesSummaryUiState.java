/*
 * Immutable value holding one loading flag. Two states are equal exactly when isLoading matches,
 * and the hash is that flag's Boolean hash: 1231 for true and 1237 for false.
 */
package app.cookies3;

public final class CookiesSummaryUiState {
    public final boolean isLoading;

    public CookiesSummaryUiState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof CookiesSummaryUiState) {
            CookiesSummaryUiState otherState = (CookiesSummaryUiState) other;
            return this.isLoading == otherState.isLoading;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return "CookiesSummaryUiState(isLoading=" + this.isLoading + ")";
    }
}
