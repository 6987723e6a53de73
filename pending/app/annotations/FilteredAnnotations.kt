/*
 * Shows only those annotations of a delegate whose fqName passes a predicate, and runs the filter
 * again on every call. Annotations with a null fqName are dropped from iteration. Direct lookups
 * test the name against the filter before asking the delegate.
 */
package app.annotations

import names.FqName

class FilteredAnnotations(
    val delegate: Annotations,
    val filter: (FqName) -> Boolean
) : Annotations {

    // false as soon as one annotation with an fqName passes the filter
    override fun isEmpty(): Boolean {
        return !delegate.any { annotation -> annotation.getFqName()?.let<FqName, Boolean>(filter) ?: false }
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        return delegate.filter { annotation -> annotation.getFqName()?.let<FqName, Boolean>(filter) ?: false }.iterator()
    }

    override fun hasAnnotation(fqName: FqName): Boolean {
        return filter(fqName) && delegate.hasAnnotation(fqName)
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        return if (filter(fqName)) delegate.findAnnotation(fqName) else null
    }
}
