/*
 * Runs a subclass's doInvoke so that only NullPointerException can leave invoke, and groups static
 * reflection and file helpers. The helpers share no state: each one reads its arguments and
 * returns a result or throws.
 */
package app.reflect

import builtins.BuiltInTypes

import calls.Caller

import descriptorimpl.ValueParameterDescriptor

import descriptors.CallableDescriptor
import descriptors.ClassDescriptor

import errors.FatalErrors

import hooks.ErrorHooks

import java.io.File
import java.io.IOException

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.k_2

import resolve.DescriptorUtils

import types.KotlinType

abstract class AbstractInvoker {
    /**
     * A NullPointerException passes through unchanged. Any other throwable goes first to
     * FatalErrors.throwIfFatal, then to ErrorHooks.onError, and is then wrapped.
     */
    open fun invoke(observer: Observer) {
        try {
            doInvoke(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (t: Throwable) {
            FatalErrors.throwIfFatal(t)
            ErrorHooks.onError(t)
            // only a NullPointerException may leave this method, so any other failure is wrapped in one
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            // Setting the cause keeps the real failure reachable through getCause for callers that
            // unwrap it.
            npe.initCause(t)
            throw npe
        }
    }

    abstract fun doInvoke(observer: Observer)

    companion object {
        @JvmStatic
        fun checkArgumentCount(descriptor: Caller, args: Array<Any?>) {
            if (android.support.v4.media.session.a_2.b(descriptor) != args.size) {
                throw IllegalArgumentException("Callable expects ${android.support.v4.media.session.a_2.b(descriptor)} arguments, but ${args.size} were provided.")
            }
        }

        @JvmStatic
        fun copyValueParameters(
            newValueParameterTypes: ArrayList<KotlinType>,
            oldValueParameters: List<ValueParameterDescriptor>,
            newOwner: CallableDescriptor
        ): ArrayList<ValueParameterDescriptor> {
            // zip stops at the shorter list, so with 3 types and 2 old parameters only 2
            // descriptors come back. The unmatched entries are dropped without an error.
            val result = ArrayList<ValueParameterDescriptor>(oldValueParameters.size)
            for ((type, oldParameter) in newValueParameterTypes.zip(oldValueParameters)) {
                // Index, annotations, name, flags and source are taken from the old parameter;
                // only the owner and the type change.
                val index = oldParameter.index
                val annotations = oldParameter.getAnnotations()
                val name = oldParameter.getName()
                val declaresDefaultValue = oldParameter.declaresDefaultValue()
                val isCrossInline = oldParameter.isCrossinline
                val isNoinline = oldParameter.isNoinline
                // A vararg element type is produced only when the old parameter had one. It is
                // then recomputed from the new type through the built-ins reached from newOwner,
                // so it follows the new type.
                val varargElementType = oldParameter.varargElementType?.let {
                    kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.j(newOwner).getBuiltIns().getArrayElementType(type)
                }
                val sourceElement = oldParameter.getSource()

                result.add(
                    ValueParameterDescriptor(
                        newOwner, null, index, annotations, name, type,
                        declaresDefaultValue, isCrossInline, isNoinline, varargElementType, sourceElement
                    )
                )
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun ensureParentDirectories(file: File) {
            // canonicalFile resolves relative paths first, so a bare file name still gets its real
            // parent. A file with no parent, such as a root, returns without doing anything.
            val parent = file.canonicalFile.parentFile ?: return
            parent.mkdirs()
            // The result of mkdirs is not used. Checking isDirectory afterwards lets an existing
            // directory pass, and fails with IOException when the parent exists as a plain file or
            // cannot be created.
            if (!parent.isDirectory) {
                throw IOException("Unable to create parent directories of $file")
            }
        }

        @JvmStatic
        fun findContainingDescriptor(e: ClassDescriptor): k_2? {
            return (e.getDefaultType().getConstructor()
                .getSupertypes()
                .firstNotNullOfOrNull {
                    if (BuiltInTypes.isAny(it)) {
                        null
                    } else {
                        it.getConstructor().getDeclarationDescriptor()
                            .takeIf { DescriptorUtils.isKind(it, ClassKind.CLASS) || DescriptorUtils.isKind(it, ClassKind.ENUM_CLASS) }
                    }
                } as ClassDescriptor?)
                ?.let { it.getStaticScope() as? k_2 ?: findContainingDescriptor(it) }
        }
    }
}
