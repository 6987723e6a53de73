package app.ui.rma;

/**
 * Injector of a return's products: its Hilt base casts the fragment component to it before reading its members.
 */
public interface RmaProductsFragmentInjector {
}
