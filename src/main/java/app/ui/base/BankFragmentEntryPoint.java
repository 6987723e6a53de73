package app.ui.base;

/**
 * Marker type the bank fragment base casts its generated component to.
 */
public interface BankFragmentEntryPoint {
}
