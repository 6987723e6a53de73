/*
 * Carries a store id as a value event. Two instances are equal exactly when their ids match, and
 * the hash is Integer.hashCode of the id, which is the id itself, so FavClicked(7) hashes to 7.
 */
package app.account.brilemex;

public final class FavClicked implements DescriptionContent {

    public final int storeId;

    public FavClicked(int storeId) {
        this.storeId = storeId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavClicked)) {
            return false;
        }
        return this.storeId == ((FavClicked) obj).storeId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.storeId);
    }

    @Override
    public final String toString() {
        return "FavClicked(storeId=" + this.storeId + ")";
    }
}
