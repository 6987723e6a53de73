package app.rma3;

/**
 * Marker type (declared nowhere; written from its caller): the claim shipping method's Hilt base casts the
 * generated component to it before reading its members.
 */
public interface ClaimShippingMethodInjector {
}
