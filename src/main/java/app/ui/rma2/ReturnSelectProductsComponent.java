package app.ui.rma2;

/**
 * Marker type; the product selection's hilt base casts the generated component to it before reading its members.
 */
public interface ReturnSelectProductsComponent {
}
