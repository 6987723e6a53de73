package app.rma.nav;

/**
 * Marker type; the return start's hilt base casts the generated component to it before reading its members.
 */
public interface ReturnStartFragment_GeneratedInjector {
}
