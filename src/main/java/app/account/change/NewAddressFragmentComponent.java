package app.account.change;

/**
 * The address form's injector: its Hilt base casts the fragment component to it before reading analytics.
 */
public interface NewAddressFragmentComponent {
}
