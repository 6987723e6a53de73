/*
 * Holds three standalone helpers. One turns a protobuf version-requirement table into
 * VersionRequirements. One checks a list of component descriptors for duplicate direct providers
 * and for dependency cycles. One picks MeasureParams that match the current text layout inputs.
 * The cycle check wraps each descriptor in a ComponentNode and links the nodes through a map from
 * DependencyKey to providers. It then repeatedly removes nodes that nothing depends on, and
 * reports any nodes that are never removed as the cycle. The measuring helper shares one
 * process-wide instance through MeasureParams.cached, which it both reads and overwrites.
 */
package app.util

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.google.firebase.components.DependencyCycleException
import components.ComponentDescriptor
import components.ComponentNode
import components.DependencyKey
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import measure.MeasureParams
import versions.VersionRequirements

/**
 * An empty requirement list maps to the shared VersionRequirements.EMPTY instance instead of a new
 * wrapper.
 */
fun toVersionRequirementTable(table: ProtoBuf.VersionRequirementTable): VersionRequirements =
    if (table.requirementList.isEmpty()) {
        VersionRequirements.EMPTY
    } else {
        VersionRequirements(table.requirementList)
    }

/**
 * Checks that the passed components have no cyclic dependencies among each other.
 * If there are cyclic dependencies a [DependencyCycleException] will be thrown.
 */
fun ArrayList<ComponentDescriptor>.sortByDependencies() {
    // The descriptor list itself is not reordered; these nodes only carry the dependency and
    // dependents edges that the check below uses.
    val components = map { ComponentNode(it) }

    // Fill the dependencies graph - map interfaces to components that implement them.
    val interfaceToProviders = HashMap<DependencyKey, MutableSet<ComponentNode>>(size)

    for (component in components) {
        for (provide in component.component.providedInterfaces) {
            // Type 0 marks a direct provider, whose key gets false as its second field; any other
            // type gets true, so direct and non-direct providers of the same interface go into
            // separate buckets.
            val isDirect = component.component.type == 0

            val key = DependencyKey(provide, isDirect.not())

            if (!interfaceToProviders.containsKey(key)) {
                interfaceToProviders[key] = HashSet()
            }

            val providers = interfaceToProviders[key]!!

            // Only a direct provider is rejected when its bucket already holds an entry: two type
            // 0 components providing X throw on the second one, while any number of non-direct
            // providers of X share one set.
            if (providers.isNotEmpty() && isDirect)
                throw IllegalArgumentException("Multiple components provide $provide.")

            providers.add(component)
        }
    }

    // build dependency graph edges
    for (component in interfaceToProviders.values.flatten()) {
        // Only requirements of type 0 create edges. Kind 2 looks up the true-flagged bucket and
        // every other kind the false one, and each provider found becomes a dependency that
        // records this component as a dependent.
        component.component.requirements.filter {
            it.type == 0
        }.forEach { type ->
            val providers = interfaceToProviders[DependencyKey(type.dependency, type.kind == 2)]

            // skip requirements that no component provides
            providers ?: return@forEach

            for (provider in providers) {
                component.dependencies.add(provider)
                provider.dependents.add(component)
            }
        }
    }

    val componentSet = HashSet<ComponentNode>().apply {
        for (componentNodes in interfaceToProviders.values) {
            addAll(componentNodes)
        }
    }

    var sortedCount = 0

    // Despite its name this is a set, so the next node taken is whatever its iterator yields
    // first; the final count does not depend on that order.
    val stackOfNoDependents = HashSet<ComponentNode>()

    for (c in componentSet) {
        if (c.dependents.isEmpty()) {
            stackOfNoDependents.add(c)
        }
    }

    // Each pass removes one node that nothing depends on and detaches it from its dependencies; a
    // dependency left with no dependents is queued. Example: if A needs B and B needs C, the order
    // is A, B, C and sortedCount ends at 3, but if A needs B and B needs A, neither starts empty
    // and the loop never runs.
    while (stackOfNoDependents.isNotEmpty()) {
        val current = stackOfNoDependents.iterator().next()

        stackOfNoDependents.remove(current)

        sortedCount++

        for (dependency in current.dependencies) {
            dependency.dependents.remove(current)

            if (dependency.dependents.isEmpty()) {
                stackOfNoDependents.add(dependency)
            }
        }
    }

    // if every component has been visited, there were no cyclic dependencies
    if (sortedCount == size) {
        return // success
    }

    // After peeling, nodes that still have both dependents and dependencies are reported; in the A
    // and B loop above, both are listed.
    val cycle = ArrayList<ComponentDescriptor>()

    for (c in componentSet) {
        if (c.dependents.isNotEmpty() && c.dependencies.isNotEmpty()) {
            cycle.add(c.component)
        }
    }

    throw com.google.firebase.components.DependencyCycleException(
        "Dependency cycle detected: ${cycle.toTypedArray().contentToString()}"
    )
}

fun getOrCreateMeasureParams(
    params: MeasureParams?,
    direction: LayoutDirection,
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
): MeasureParams {
    // The caller's params are kept only if the direction, the defaults-resolved style, the density
    // value and the same font resolver instance all match; otherwise the shared cached instance is
    // tried with the same test.
    val p = if (
        params == null ||
        direction != params.direction ||
        resolveDefaults(style, direction) != params.textStyle ||
        density.density != params.densityScale.density ||
        fontFamilyResolver !== params.fontFamilyResolver
        ) {
            // try to reuse global instance
        val global = MeasureParams.cached

        if (
            global == null ||
            direction != global.direction ||
            resolveDefaults(style, direction) != global.textStyle ||
            density.density != global.densityScale.density ||
            fontFamilyResolver !== global.fontFamilyResolver
        ) {
            // create a new instance
            val sd = Density(density.density, density.fontScale)
            // A new instance copies density and font scale into a fresh Density and replaces the
            // shared cache, so later calls compare against it.
            MeasureParams(
                direction = direction,
                textStyle = resolveDefaults(style, direction),
                densityScale = sd,
                fontFamilyResolver = fontFamilyResolver
            ).also {
                MeasureParams.cached = it
            }
        } else {
            global
        }
    } else {
        params
    }
    return p
}
