/*
 * Event carrying the number of the package whose products were clicked on the order details
 * screen.
 */
package app.account.orders;

public final class ProductsInPackageClicked implements OrderDetailsEvent {

    public final int packageNumber;

    public ProductsInPackageClicked(int packageNumber) {
        this.packageNumber = packageNumber;
    }

    @Override
    public final boolean equals(Object objS) {
        // Two events are equal when both are ProductsInPackageClicked with the same package
        // number; 3 and 3 match, 3 and 4 do not.
        boolean flag = true;
        if (this != objS) {
            if (!(objS instanceof ProductsInPackageClicked)) {

                return false;
            }

            ProductsInPackageClicked obj2 = (ProductsInPackageClicked) objS;

            if (this.packageNumber != obj2.packageNumber) {
                flag = false;
            }
        }

        return flag;
    }

    @Override
    public final int hashCode() {
        // Hashes only the package number, which keeps it consistent with equals.
        return Integer.hashCode(this.packageNumber);
    }

    @Override
    public final String toString() {
        return "ProductsInPackageClicked(packageNumber=" + this.packageNumber + ")";
    }
}
