/*
 * Answers questions about class descriptors whose value-class representation is inline or sealed,
 * and reaches a type's class through its type constructor's declaration descriptor. A check
 * returns false, or null for the underlying type, as soon as a descriptor is missing or is not a
 * class.
 */
package app.inlineclass

import accessors.PropertyGetter
import accessors.PropertyGetterImpl
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.DeclarationDescriptor
import descriptors.InlineClassRepresentation
import descriptors.SealedClassRepresentation
import descriptors.VariableDescriptor
import names.ClassId
import names.FqName
import types.KotlinType
import types.UnderlyingType

object InlineClassUtils {
    val JVM_INLINE_ANNOTATION_CLASS_ID = ClassId.topLevel(FqName("kotlin.jvm.JvmInline"))

    fun isInlineClassProperty(callable: CallableDescriptor): Boolean {
        // Only property getters qualify, and the getter is then cast to PropertyGetterImpl to
        // reach the property it belongs to.
        if (callable !is PropertyGetter) return false
        val propertyDescriptor = (callable as PropertyGetterImpl).correspondingProperty
        return propertyDescriptor.isUnderlyingProperty()
    }

    fun isValueClass(descriptor: DeclarationDescriptor): Boolean =
            descriptor is ClassDescriptor && (descriptor.getValueClassRepresentation() is InlineClassRepresentation)

    fun isValueClassType(type: KotlinType): Boolean {
        val descriptor = type.getTypeConstructor().getDeclarationDescriptor() ?: return false
        return isValueClass(descriptor)
    }

    fun VariableDescriptor.isUnderlyingProperty(): Boolean {
        // An extension property never counts, even if its name matches the underlying property.
        if (this.getExtensionReceiverParameter() != null)
            return false
        val owner = getContainingDeclaration() as? ClassDescriptor
        // This is null when the owner is not a class or has no inline representation, so for such
        // owners the name is compared against null.
        val inlineClassParameterName =
                (owner?.getValueClassRepresentation() as? InlineClassRepresentation)?.underlyingPropertyName
        return this.name == inlineClassParameterName
    }

    fun isValueOrSealedClass(descriptor: DeclarationDescriptor): Boolean =
            isValueClass(descriptor) || descriptor is ClassDescriptor && descriptor.getValueClassRepresentation() is SealedClassRepresentation

    fun getUnderlyingType(type: KotlinType): UnderlyingType? {
        // A type whose declaration is not a class, or whose class is not inline, yields null.
        val descriptor = type.getTypeConstructor().getDeclarationDescriptor() as? ClassDescriptor
        val representation = descriptor?.getValueClassRepresentation() as? InlineClassRepresentation
        return representation?.underlyingType as UnderlyingType?
    }
}
