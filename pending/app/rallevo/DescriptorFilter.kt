/*
 * Supplies no constructors, nested classes, functions or properties for any class, and decides
 * function visibility from its mode.
 */
package app.rallevo

import descriptors.ClassDescriptor
import functions.FunctionDescriptor
import names.Name

class DescriptorFilter(val mode: Int) :
        ClassMemberProvider,
        FunctionProvider {

    /**
     * Each provider method ignores its arguments and returns an empty list.
     */
    override fun getConstructors(classDescriptor: ClassDescriptor) = emptyList<Any>()

    override fun getNestedClasses(classDescriptor: ClassDescriptor) = emptyList<Any>()

    override fun getFunctions(name: Name, classDescriptor: ClassDescriptor) = emptyList<Any>()

    override fun getProperties(classDescriptor: ClassDescriptor) = emptyList<Any>()

    override fun isVisibleFunction(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor) = when (mode) {
        // Mode 1 accepts every function; all other modes hide functions carrying the excluded annotation.
        1 -> true
        else -> !functionDescriptor.annotations.hasAnnotation(AnnotationNames.EXCLUDED)
    }

    /**
     * Only ALWAYS (mode 1) differs from the rest. NEVER, NONE and ALL all hide functions annotated
     * with AnnotationNames.EXCLUDED, because isVisibleFunction checks only for mode 1.
     */
    companion object {
        @JvmField
        val ALWAYS: DescriptorFilter = DescriptorFilter(1)
        @JvmField
        val NEVER: DescriptorFilter = DescriptorFilter(2)
        @JvmField
        val NONE: DescriptorFilter = DescriptorFilter(3)
        @JvmField
        val ALL: DescriptorFilter = DescriptorFilter(0)

    }
}
