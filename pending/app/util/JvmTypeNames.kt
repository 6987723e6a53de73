/*
 * Builds Kotlin-style type names from Java reflection types, mapping boxed and primitive classes
 * to one name and rendering arrays, wildcards and type variables.
 */
package app.util

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType

import storage.Store

@JvmField
var userDataStore: Store? = null

const val UNSET_VALUE = 0

/**
 * Primitive and boxed forms map to the same name, and Object maps to "Any". Any other class
 * returns null, String included.
 */
fun Class<*>.getPrimitiveKotlinName(): String? {
    return when {
        this == Boolean::class.javaPrimitiveType || this == Boolean::class.javaObjectType -> "Boolean"
        this == Byte::class.javaPrimitiveType || this == Byte::class.javaObjectType -> "Byte"
        this == Char::class.javaPrimitiveType || this == Char::class.javaObjectType -> "Char"
        this == Short::class.javaPrimitiveType || this == Short::class.javaObjectType -> "Short"
        this == Int::class.javaPrimitiveType || this == Int::class.javaObjectType -> "Int"
        this == Long::class.javaPrimitiveType || this == Long::class.javaObjectType -> "Long"
        this == Float::class.javaPrimitiveType || this == Float::class.javaObjectType -> "Float"
        this == Double::class.javaPrimitiveType || this == Double::class.javaObjectType -> "Double"
        this == Any::class.java -> "Any"
        else -> null
    }
}

/**
 * A class with two type parameters, such as Map, gives "<*, *>", and a class with none gives "".
 */
fun Class<*>.getTypeParametersPlaceholder(): String {
    if (this.typeParameters.isEmpty()) {
        return ""
    }
    return Array(this.typeParameters.size) { "*" }.joinToString(", ", prefix = "<", postfix = ">")
}

fun Type.toKotlinTypeName(): String {
    return when (this) {
        is Class<*> -> (this.enclosingClass?.toKotlinTypeName()?.plus(".").orEmpty()) + this.simpleName
        is ParameterizedType -> rawClassOf(this).toKotlinTypeName()
        is GenericArrayType -> "Array<" + this.genericComponentType.toKotlinTypeName() + ">"
        is WildcardType -> "*"
        is TypeVariable<*> -> this.name
        else -> throw IllegalArgumentException("Unknown type ${this.javaClass} $this")
    }
}
