/*
 * Single-method contract that compares two rigid type markers for equality.
 */
package typesystem;

import types.RigidTypeMarker;

public interface TypeEqualityChecker {
    boolean isEqualType(RigidTypeMarker rigidTypeMarker, RigidTypeMarker rigidTypeMarker2);
}
