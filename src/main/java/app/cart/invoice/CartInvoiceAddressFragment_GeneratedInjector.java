package app.cart.invoice;

/**
 * The invoice address form's injector: its Hilt base casts the fragment component to it before reading analytics.
 */
public interface CartInvoiceAddressFragment_GeneratedInjector {
}
