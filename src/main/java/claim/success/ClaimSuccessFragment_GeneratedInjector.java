package claim.success;

/**
 * Marker type (declared nowhere; written from its caller): the claim success screen's Hilt base casts the generated
 * component to it before reading its members.
 */
public interface ClaimSuccessFragment_GeneratedInjector {
}
