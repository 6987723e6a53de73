package app.ui3;

/**
 * The cart address form's injector: its Hilt base casts the fragment component to it before reading analytics.
 */
public interface CartNewAddressFragment_GeneratedInjector {
}
