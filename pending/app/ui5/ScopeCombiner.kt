/*
 * Combines declaration scopes, returning the shared empty scope when none remain and the single
 * remaining scope unwrapped when only one remains.
 */
package app.ui5

import containers.CompactList
import memberscopes.ChainedScope
import memberscopes.DeclarationScope
import memberscopes.EmptyScope

// Flattens chained scopes and drops empty ones before combining.
fun combineScopes(debugName: String, scopes: List<DeclarationScope>): DeclarationScope {
    val distinctScopes = CompactList<DeclarationScope>()
    for (scope in scopes) {
        if (scope === EmptyScope.INSTANCE) continue
        if (scope is ChainedScope) {
            // Only one level is flattened: inner scopes are added as they are, whether empty or
            // not, and repeated scopes are kept.
            distinctScopes.addAll(scope.scopes)
        } else {
            distinctScopes.add(scope)
        }
    }

    return when (distinctScopes.elementCount) {
        0 -> EmptyScope.INSTANCE
        1 -> distinctScopes.get(0)
        else -> ChainedScope(debugName, distinctScopes.toTypedArray())
    }
}
