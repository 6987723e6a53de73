package app.util

import builtins.BuiltInsPackageFragment
import com.google.crypto.tink.shaded.protobuf.ByteString
import descriptors.ModuleDescriptor
import java.io.InputStream
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.PackageFragment
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException
import names.FqName
import protobuf.CodedInput
import protobuf.ExtensionRegistry
import serialization.BuiltInsBinaryVersion
import serialization.BuiltInsProtoBuf
import storage.StorageManager
import streams.VersionReader

/** Escapes [string] as the body of a C-style string literal, using octal escapes for unprintable bytes. */
fun escapeBytes(string: ByteString): String {
    // Capacity assumes one output char per byte; escapes grow the builder past it.
    val builder = StringBuilder(string.size())

    for (i in 0 until string.size()) {
        val aByte = string.b(i)

        when (aByte) {
            0x07.toByte() -> builder.append("\\a")
            '\b'.code.toByte() -> builder.append("\\b")
            '\t'.code.toByte() -> builder.append("\\t")
            '\n'.code.toByte() -> builder.append("\\n")
            0x0b.toByte() -> builder.append("\\v")
            0x0c.toByte() -> builder.append("\\f")
            '\r'.code.toByte() -> builder.append("\\r")
            '\\'.code.toByte() -> builder.append("\\\\")
            '\''.code.toByte() -> builder.append("\\'")
            '"'.code.toByte() -> builder.append("\\\"")
            else -> {
                // Byte is signed, so bytes 0x80..0xFF are negative here and always take the octal
                // branch.
                if (aByte >= 0x20 && aByte <= 0x7e) {
                    builder.append(aByte.toChar())
                } else {
                    builder.append('\\')
                    // Always three octal digits, so a following digit is never read as part of the
                    // escape: 0xFF gives \377 and 0x01 gives \001. The masks drop the sign
                    // extension from toInt().
                    builder.append((((aByte.toInt() ushr 6) and 3) + '0'.code).toChar())
                    builder.append((((aByte.toInt() ushr 3) and 7) + '0'.code).toChar())
                    builder.append(((aByte.toInt() and 7) + '0'.code).toChar())
                }
            }
        }
    }
    return builder.toString()
}

/**
 * Substitutes each {@code %s} in {@code template} with an argument. These are matched by
 * position - the first {@code %s} gets {@code args[0]}, etc. If there are more arguments than
 * placeholders, the unmatched arguments will be appended to the end of the formatted message in
 * square braces.
 *
 * @param template a string containing 0 or more {@code %s} placeholders; null is formatted as "null".
 * @param args the arguments to be substituted into the message template. Arguments are converted
 * to strings using [Object.toString] and stored back into this array.
 */
fun lenientFormat(template: String?, vararg args: Any?): String {
    // A null template becomes the text "null" rather than throwing.
    val template1 = template.toString()
    @Suppress("UNCHECKED_CAST")
    val stringArgs = args as Array<Any?>
    for (index in stringArgs.indices) {
        stringArgs[index] = when (val arg = stringArgs[index]) {
            null -> "null"
            else -> try {
                // A throwing toString() must not break the message, so the failure is logged and
                // replaced by a marker naming the class, identity hash and exception.
                arg.toString()
            } catch (e: Exception) {
                // Default toString() behavior - see Object.toString()
                val objectToString = "${arg::class.java.name}@${Integer.toHexString(System.identityHashCode(arg))}"

                Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)

                "<$objectToString threw ${e.javaClass.name}>"
            }
        }
    }
    var templateStart = 0
    var i = 0
    // Rough capacity guess of 16 chars per argument; the builder grows if it is too small.
    val builder = StringBuilder(template1.length + 16 * stringArgs.size)
    while (i < stringArgs.size) {
        // The search starts after the previous placeholder, so substituted text is never scanned
        // for "%s".
        val placeholderStart = template1.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template1, templateStart, placeholderStart)
        builder.append(stringArgs[i++])

        // Skips the two characters of "%s".
        templateStart = placeholderStart + 2
    }
    // Leftover template text is copied as is, so unmatched placeholders stay literal: ("%s-%s", 1)
    // gives "1-%s".
    builder.append(template1, templateStart, template1.length)

    // Handle extra arguments.
    if (i < stringArgs.size) {
        builder.append(" [")
        // Extra arguments follow in brackets: ("a%sb", 1, 2) gives "a1b [2]".
        builder.append(stringArgs[i++])

        for (idx in i until stringArgs.size) {
            builder.append(", ").append(stringArgs[idx])
        }
        builder.append(']')
    }

    return builder.toString()
}

/**
 * Creates a package fragment for given built-ins to be used in the given module.
 */
fun loadPackageFragment(fqName: FqName, storageManager: StorageManager,
    module: ModuleDescriptor, inputStream: InputStream): BuiltInsPackageFragment {
    val fragment: PackageFragment?
    val version: BuiltInsBinaryVersion
    val ourVersion = BuiltInsBinaryVersion.INSTANCE

    // use closes the stream on every path, including the parse exceptions thrown below.
    inputStream.use {
        version = VersionReader.readBuiltInsVersion(it)

        // Major 0 needs an exact minor match and our major also 0. Otherwise majors must match and
        // our minor may be newer: ours 1.4 accepts 1.3 but rejects 1.5.
        val isCompatibleWithKotlinVersion = if (version.major == 0) {
            ourVersion.minor == version.minor && ourVersion.major == 0
        } else {
            ourVersion.major == version.major && ourVersion.minor >= version.minor
        }

        fragment = if (isCompatibleWithKotlinVersion) {
            val extensionRegistry = ExtensionRegistry()
            BuiltInsProtoBuf.registerAllExtensions(extensionRegistry)
            val parser = PackageFragment.C0
            val input = CodedInput(it)
            // A partial parse does not check required fields; 142 checks them after the tag check.
            val message = parser.parsePartialFrom(input, extensionRegistry)
            try {
                // Confirms parsing stopped at the end of input and not on a stray end tag.
                input.checkLastTagWas(0)
            } catch (e: InvalidProtocolBufferException) {
                // The partly parsed message rides on the exception so callers can inspect what was
                // read.
                e.d = message
                throw e
            }
            if (!message.isInitialized()) {
                val exception = InvalidProtocolBufferException(UninitializedMessageException().message)
                exception.d = message
                throw exception
            }
            message as PackageFragment
        } else {
            null
        }
    }

    // Null here only ever means the version check failed.
    if (fragment == null) {
        throw UnsupportedOperationException(
            "Kotlin built-in definition format version is not supported: " +
                    "expected $ourVersion, actual $version. Please update Kotlin")
    }

    return BuiltInsPackageFragment(fqName, storageManager, module, fragment, version)
}
