/*
 * Declares an empty public interface with no methods, constants or supertypes.
 */
package app.address;

public interface HiltComponentMarker {
}
