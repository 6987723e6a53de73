package returns.shipping.ui;

/**
 * Marker type (declared nowhere; written from its caller): the return shipping method's Hilt base casts the
 * generated component to it before reading its members.
 */
public interface ReturnShippingMethodFragmentComponent {
}
