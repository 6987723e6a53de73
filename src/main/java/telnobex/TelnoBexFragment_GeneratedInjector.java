package telnobex;

/**
 * Marker type (declared nowhere; written from its caller): the claim product selection's Hilt base casts the
 * generated component to it before reading its members.
 */
public interface TelnoBexFragment_GeneratedInjector {
}
