/*
 * Builds component descriptors that supply a NamedVersion, either from fixed name and version
 * strings or from a version extracted from the container's Context. It also adds a class-finder
 * shortcut that keeps only the binary class part of a lookup result.
 */
package app.ui5

import android.content.Context
import app.binary.KotlinJvmBinaryClass
import app.components.ComponentDescriptor
import app.ui5.ComponentFactory
import app.components.ConstantFactory
import app.components.DependencyRequirement
import app.extractors.VersionExtractor
import app.finder.KotlinClassFinder
import app.metadata.JvmMetadataVersion
import app.names.ClassId
import app.versions.NamedVersion

fun createSessionComponent(name: String, version: String): ComponentDescriptor<*> {
    val namedVersion = NamedVersion(name, version)
    val builder = ComponentDescriptor.builder(NamedVersion::class.java)
    builder.type = 1
    builder.factory = ConstantFactory(namedVersion)
    return builder.build()
}

/**
 * Returns null when findKotlinClassOrContent finds nothing or its result carries no binary class.
 */
fun KotlinClassFinder.findKotlinClass(
    classId: ClassId,
    jvmMetadataVersion: JvmMetadataVersion,
): KotlinJvmBinaryClass? =
    findKotlinClassOrContent(classId, jvmMetadataVersion)?.kotlinJvmBinaryClass

fun createContextComponent(name: String, extractor: VersionExtractor): ComponentDescriptor<*> {
    val builder = ComponentDescriptor.builder(NamedVersion::class.java)
    builder.type = 1
    // Declaring Context as a required dependency lets the factory below fetch it from the
    // container.
    builder.add(DependencyRequirement.required(Context::class.java))
    // The name is fixed when the descriptor is built, but the version is extracted from the
    // Context only when the factory runs.
    builder.factory = ComponentFactory { container ->
        NamedVersion(name, extractor.extract(container.get(Context::class.java)))
    }
    return builder.build()
}
