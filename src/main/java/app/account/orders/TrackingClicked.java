/*
 * Event carrying the number of the package whose tracking was clicked on the order details screen.
 */
package app.account.orders;

public final class TrackingClicked implements OrderDetailsEvent {

    public final int packageNumber;

    public TrackingClicked(int packageNumber) {
        this.packageNumber = packageNumber;
    }

    @Override
    public final boolean equals(Object objS) {
        // Equal only to another TrackingClicked with the same package number, so 2 matches 2 but
        // not 5.
        boolean flag = true;
        if (this != objS) {
            if (!(objS instanceof TrackingClicked)) {

                return false;
            }

            TrackingClicked obj2 = (TrackingClicked) objS;

            if (this.packageNumber != obj2.packageNumber) {
                flag = false;
            }
        }

        return flag;
    }

    @Override
    public final int hashCode() {
        // Uses only the package number, matching what equals compares.
        return Integer.hashCode(this.packageNumber);
    }

    @Override
    public final String toString() {
        return "TrackingClicked(packageNumber=" + this.packageNumber + ")";
    }
}
