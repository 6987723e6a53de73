package productdialogs;

/**
 * Marker type; the unavailable-size dialog (product/dialogs/ProductUnavailableSizeDialog) casts the generated
 * component to it before reading analytics.
 */
public interface ProductUnavailableSizeDialogInjector {
}
