package account.nav;

/**
 * A stateless account event with a shared INSTANCE. equals matches any LoyaltyInfoClicked and
 * hashCode is a fixed constant, so every instance is interchangeable.
 */
public final class LoyaltyInfoClicked implements AccountEvent {

    public static final LoyaltyInfoClicked INSTANCE = new LoyaltyInfoClicked();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoyaltyInfoClicked)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -643270341;
    }

    @Override
    public String toString() {
        return "LoyaltyInfoClicked";
    }
}
