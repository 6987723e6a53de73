/*
 * Implements Annotations in one of two modes picked by the constructor. Mode 0 wraps a list of
 * annotation descriptors and answers from it. Mode 1 stores one FqName: it is never empty, yet it
 * iterates nothing and only findAnnotation can return something (MarkerAnnotation, for that exact
 * name).
 */
package app.annotations

import markers.MarkerAnnotation

import names.FqName

import app.dispatch3.StateHelpersKt

class AnnotationsWrapper : Annotations {
    /**
     * Sets how payload is cast: 0 means a List<AnnotationDescriptor> and 1 means an FqName; only
     * these two values are ever assigned.
     */
    val mode: Int
    val payload: Any

    constructor(annotations: List<AnnotationDescriptor>) {
        mode = 0
        payload = annotations
    }

    constructor(fqNameToMatch: FqName) {
        mode = 1
        payload = fqNameToMatch
    }

    override fun isEmpty(): Boolean = when (mode) {
        0 -> (payload as List<*>).isEmpty()
        else -> false
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<AnnotationDescriptor> = when (mode) {
        0 -> (payload as List<AnnotationDescriptor>).iterator()
        else -> emptyList<AnnotationDescriptor>().iterator()
    }

    override fun hasAnnotation(fqName: FqName): Boolean = when (mode) {
        0 -> StateHelpersKt.containsFqName(this, fqName)
        else -> StateHelpersKt.containsFqName(this, fqName)
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = when (mode) {
        0 -> StateHelpersKt.findByFqName(this, fqName)
        else -> MarkerAnnotation.takeIf { fqName == payload }
    }

    override fun toString() = when (mode) {
        0 -> payload.toString()
        else -> super.toString()
    }
}
