package app.ui.rmareason;

/**
 * Marker type (declared nowhere; written from its caller): the claim reason's Hilt base casts the generated
 * component to it before reading its members.
 */
public interface ClaimReasonFragmentBase_GeneratedInjector {
}
