/*
 * Wraps an insertion-ordered set of features and prints it in toString.
 */
package app.features

class ResolvedFeatureGroup(val features: LinkedHashSet<*>) {
    override fun toString(): String {
        return "ResolvedFeatureGroup(features=$features)"
    }
}
