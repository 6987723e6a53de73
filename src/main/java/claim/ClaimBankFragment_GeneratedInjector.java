package claim;

/**
 * Marker type (declared nowhere; written from its caller): the claim bank step's Hilt base casts the generated
 * component to it before reading its members.
 */
public interface ClaimBankFragment_GeneratedInjector {
}
