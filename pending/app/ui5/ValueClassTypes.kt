/*
 * Returns true for types whose classifier is a value class other than Result. A type parameter is
 * checked by recursing on the type the helper yields for it, and any other type gives false.
 */
package app.ui5

import descriptors.ClassSymbol
import descriptors.TypeParameterSymbol
import inlining.isValueClass
import names.BuiltinFqNames
import types.ResolvedType

public fun ResolvedType.defaultFlags(): Boolean {
    val concreteType = typeConstructor().classifier()

    if (concreteType != null && concreteType.isValueClass() &&
        kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.g(concreteType as ClassSymbol) != BuiltinFqNames.RESULT
    ) {
        return true
    }

    val classifierDescriptor = typeConstructor().classifier() as? TypeParameterSymbol
    return if (classifierDescriptor != null) {
        kotlin.reflect.jvm.internal.impl.types.typeUtil.a_2.h(classifierDescriptor).defaultFlags()
    } else {
        false
    }
}
