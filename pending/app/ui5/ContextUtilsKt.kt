/*
 * Walks a Context's wrapper chain to find its Application, and builds a member signature string
 * for a class descriptor and JVM descriptor.
 */
package app.ui5

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import app.descriptors.ClassDescriptor
import app.jvm.JvmClassName
import app.mapping.JavaToKotlinClassMap
import app.signatures.TypeMappingDefaults

fun Context.findApplication(): Application {
    if (this is Application) {
        return this
    }
    var current: Context? = this
    // Unwraps one ContextWrapper layer at a time; a base context that is neither a wrapper nor an
    // Application ends the loop and reaches the exception.
    while (current is ContextWrapper) {
        current = current.baseContext
        if (current is Application) {
            return current
        }
    }
    throw IllegalStateException("Could not find an Application in the given context: $this")
}

// Builds "<internal class name>.<jvmDescriptor>" for a member of the given class.
fun classMemberSignature(classDescriptor: ClassDescriptor, jvmDescriptor: String): String {
    val fqNameUnsafe =
        kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.g(classDescriptor).toUnsafe()
    val classId = JavaToKotlinClassMap.mapKotlinToJava(fqNameUnsafe)
    // A class that JavaToKotlinClassMap maps to a Java class takes that class's internal name; any
    // other is computed from the descriptor with the default type-mapping configuration.
    val internalName = if (classId != null) {
        JvmClassName.byClassId(classId).internalName
    } else {
        computeInternalName(classDescriptor, TypeMappingDefaults.CONFIGURATION)
    }
    return kotlin.reflect.jvm.internal.impl.load.kotlin.d_2.i(internalName, jvmDescriptor)
}
