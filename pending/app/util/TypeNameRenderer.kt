/*
 * Renders a java.lang.reflect Type as Kotlin-style text. Plain classes and the generic-array
 * prefix come from the subclass; parameterized types become the raw class followed by
 * angle-bracketed arguments, with wildcards shown as "in", "out" or a star projection and type
 * variables by name. Nested types go through renderType, which always renders them non-simple. The
 * companion also holds argument, range, null and state checks that throw standard exceptions.
 */
package app.util

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Locale

abstract class TypeNameRenderer {

    /**
     * Printed before the component type in angle brackets for a GenericArrayType.
     */
    abstract fun renderArrayPrefix(): String

    abstract fun renderClass(clazz: Class<*>, simple: Boolean): String

    /**
     * The simple flag reaches renderClass only for a top-level Class; the raw class of a
     * parameterized type is always rendered simple and its arguments never.
     */
    open fun render(type: Type, simple: Boolean): String = when (type) {
        is Class<*> -> renderClass(type, simple)
        is ParameterizedType -> {
            // Each declared type parameter of the raw class is paired with the actual argument at
            // the same index.
            val arguments = ReflectionTypes.rawClass(type).typeParameters.mapIndexed { index, parameter ->
                val argument = type.actualTypeArguments[index]
                when {
                    // A wildcard with no lower bound whose upper bounds include one of the
                    // parameter's own bounds adds nothing and becomes "*"; example: for a
                    // parameter bounded by Object, an argument "?" has upper bound Object and
                    // renders as "*".
                    argument is WildcardType && argument.lowerBounds.isEmpty() &&
                        parameter.bounds.any { bound -> argument.upperBounds.contains(bound) } ->
                        "*"
                    else -> renderType(this, argument)
                }
            }
            render(ReflectionTypes.rawClass(type), true) + "<" + arguments.joinToString(", ") + ">"
        }
        is WildcardType -> when {
            // A lower bound means "? super X" and renders as "in X"; only the first bound is used.
            type.lowerBounds.isNotEmpty() -> "in " + renderType(this, type.lowerBounds[0])
            // An unbounded wildcard or one bounded only by Object is a star; any other upper bound
            // renders as "out X".
            type.upperBounds.isEmpty() || type.upperBounds[0] == Any::class.java -> "*"
            else -> "out " + renderType(this, type.upperBounds[0])
        }
        is GenericArrayType -> "${renderArrayPrefix()}<${renderType(this, type.genericComponentType)}>"
        is TypeVariable<*> -> type.name
        else -> throw IllegalStateException("Unknown type $javaClass")
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgument(
            errorMessage: String?,
            expression: Boolean,
        ) {
            if (!expression) {
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkInRange(
            index: Int,
            start: Int,
            end: Int,
            size: String,
        ) {
            if (index < start) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "%s is out of range of [%s, %s] %s",
                        size,
                        start,
                        end,
                        "(too low)",
                    ),
                )
            }
            if (index > end) {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "%s is out of range of [%s, %s] %s",
                        size,
                        start,
                        end,
                        "(too high)",
                    ),
                )
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNotNull(
            reference: Any?,
            errorMessage: String?,
        ) {
            if (reference == null) {
                throw NullPointerException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkState(
            errorMessage: String?,
            expression: Boolean,
        ) {
            if (!expression) {
                throw IllegalStateException(errorMessage)
            }
        }

        @JvmStatic
        fun renderType(renderer: TypeNameRenderer, type: Type): String = renderer.render(type, false)
    }
}
