/*
 * Annotations that hold nothing: always empty, no elements to iterate, findAnnotation always null
 * and toString "EMPTY"; hasAnnotation passes this to StateHelpersKt.containsFqName.
 */
package app.annotations

import names.FqName

import app.dispatch3.StateHelpersKt

class EmptyAnnotations : Annotations {
    override fun isEmpty(): Boolean = true

    override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()

    override fun hasAnnotation(fqName: FqName): Boolean = StateHelpersKt.containsFqName(this, fqName)

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = null

    override fun toString() = "EMPTY"
}
