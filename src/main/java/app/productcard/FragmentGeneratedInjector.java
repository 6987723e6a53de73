package app.productcard;

/**
 * Marker type; the zoom gallery's hilt base casts the generated component to it before setting analytics and the
 * video player source.
 */
public interface FragmentGeneratedInjector {
}
