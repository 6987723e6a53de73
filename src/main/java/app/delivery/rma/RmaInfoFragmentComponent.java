package app.delivery.rma;

/**
 * Injector of the return info screen: its Hilt base casts the fragment component to it before reading its members.
 */
public interface RmaInfoFragmentComponent {
}
