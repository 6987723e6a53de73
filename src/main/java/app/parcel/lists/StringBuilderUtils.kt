/*
 * Builds strings by appending values and separators in a fixed order, and writes small sequences
 * of values to a Moshi JsonWriter, a Parcel or a HashMap. Each method stands alone and shares no
 * state. Methods that take a StringBuilder change the caller's builder. The newBuilder methods
 * return an open builder, while most others return a finished String.
 */
package app.parcel.lists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import android.content.Context
import android.os.Parcel
import app.navigation7.AppModule as ComponentGroup
import app.navigation7.UseCaseProvider as ComponentHolder
import app.camera.provider.SwitchingProvider
import checks.PreconditionChecks
import kotlin.jvm.internal.Intrinsics
import timber.log.Timber
import dagger.internal.Provider
import dagger.internal.DoubleCheck as ProviderFactory

object StringBuilderUtils {
    /**
     * Each value goes through StringBuilder.append(Object), so a null Int is written as "null";
     * for example (3, "x", 4, ")") appends "3x4)".
     */
    fun appendIntegerPair(stringBuilder: StringBuilder, int: Int?, str: String, int2: Int?, str3: String) {
        stringBuilder.append(int)
        stringBuilder.append(str)
        stringBuilder.append(int2)
        stringBuilder.append(str3)
    }

    /**
     * Lists are appended through their toString, such as [1, 2], and a null list is appended as
     * "null".
     */
    fun appendListPair(stringBuilder: StringBuilder, list: List<*>?, str: String, list2: List<*>?, str3: String) {
        stringBuilder.append(list)
        stringBuilder.append(str)
        stringBuilder.append(list2)
        stringBuilder.append(str3)
    }

    @JvmStatic
    fun appendBooleanPair(stringBuilder: StringBuilder, bool: Boolean, str: String, bool2: Boolean, str3: String) {
        stringBuilder.append(bool)
        stringBuilder.append(str)
        stringBuilder.append(bool2)
        stringBuilder.append(str3)
    }

    /**
     * Writes bool as the current value through adapter, then opens the next property named str, so
     * the writer must be inside an object.
     */
    fun writeFlagAndName(bool: Boolean, adapter: JsonAdapter<Any?>, writer: JsonWriter, str: String) {
        adapter.toJson(writer, bool)
        writer.name(str)
    }

    @JvmStatic
    fun combineFloatHash(int: Int, float: Float, int2: Int) = (float.hashCode() + int) * int2

    /**
     * The color is read before the second parameter check, so both checks pass the parameter name
     * to report if they fail.
     */
    fun getContextColor(context: Context, str: String, int: Int, context2: Context, str2: String): Int {
        Intrinsics.checkNotNullParameter(context, str)
        val color = context.getColor(int)
        Intrinsics.checkNotNullParameter(context2, str2)
        return color
    }


    /**
     * also runs its block before the sum, so one Serializable is read into dest and then pos +
     * index is returned.
     */
    fun readSerializableInto(parcel: Parcel, dest: ArrayList<Any?>, pos: Int, index: Int) = pos + index.also {
        dest.add(parcel.readSerializable())
    }

    /**
     * capacity only presizes the builder; the result is just str.
     */
    fun newBuilderWithCapacity(capacity: Int, str: String) = StringBuilder(capacity).append(str).toString()

    @JvmStatic
    fun concatIntBetween(i: Int, str: String, str2: String) = StringBuilder(str).append(i).append(str2).toString()

    fun appendIntAndString(i: Int, str: String, sb: StringBuilder) = sb.append(str).append(i).toString()

    fun appendCanonicalName(cls: Class<*>, sb: StringBuilder) = sb.append(cls.canonicalName).toString()

    fun concatStringIntChar(str: String, i: Int, c: Char) = StringBuilder(str).append(i).append(c).toString()

    @JvmStatic
    fun concatWithBoolean(str: String, str2: String, bool: Boolean) = StringBuilder(str).append(bool).append(str2).toString()

    fun concatWithBuilder(str2: String, sb: StringBuilder) = StringBuilder(str2).append(sb).toString()

    fun appendStringAndChar(sb: StringBuilder, str: String, c: Char) = sb.append(str).append(c).toString()

    /**
     * Returns the builder, not a String, so the caller can keep appending.
     */
    fun newBuilderIntStrings(i: Int, str: String, str2: String) = StringBuilder(str).append(i).append(str2)

    fun newBuilderLong(str: String, j: Long, str2: String) = StringBuilder(str).append(j).append(str2)

    fun newBuilderStrings(str: String, str2: String, str3: String) = StringBuilder(str).append(str2).append(str3)

    fun newBuilderBooleanStrings(bool: Boolean, str: String, str2: String, str3: String, str4: String) = StringBuilder(str).append(bool).append(str2).append(str3).append(str4)

    /**
     * Writes size and then list.size as two ints, and returns the list's iterator so the caller
     * can write the elements.
     */
    fun writeSizedList(parcel: Parcel, size: Int, list: List<*>) = parcel.writeInt(size).run { parcel.writeInt(list.size) }.run { list.iterator() }

    fun unreachableError(s: String): Nothing = PreconditionChecks.fail(s)
    /**
     * DoubleCheck wraps the SwitchingProvider for stage, so its value is created once and then
     * reused.
     */
    fun createLazy(group: ComponentGroup, holder: ComponentHolder, stage: Int): Provider<Any> = ProviderFactory.provider<Any>(SwitchingProvider(group, holder, stage, 0))
    /**
     * Writes int as the last value, then closes the enclosing JSON object.
     */
    fun writeIntAndQuit(int: Int, adapter: JsonAdapter<Any?>, writer: JsonWriter) {
        adapter.toJson(writer, int)
        writer.endObject()
    }
    fun writeIntAndName(int: Int, adapter: JsonAdapter<Any?>, writer: JsonWriter, name: String) {
        adapter.toJson(writer, int)
        writer.name(name)
    }
    /**
     * The String arguments are the keys: stage is stored under stage2 and version under version2,
     * and an existing key is overwritten.
     */
    fun putTwoInts(stage: Int, mapping: HashMap<String, Int>, stage2: String, version: Int, version2: String) {
        mapping.put(stage2, stage)
        mapping.put(version2, version)
    }
    fun writeIntPair(parcel: Parcel, int: Int, int2: Int) = parcel.writeInt(int).run { parcel.writeInt(int2) }
    fun appendIntegerStrings(number: Int?, str2: String, resource: String, str: String, sb: StringBuilder) {
        sb.append(number).append(str2).append(resource).append(str)
    }

    fun logWithTag(str: String, str3: String, str4: String) {
        // str4 is the tag, and str + str3 the message.
        Timber.tag(str4).d(StringBuilder(str).append(str3).toString())
    }

    fun appendStringsAndList(theme: String, str4: String, str: String, sb: StringBuilder, list: List<*>) {
        // The run blocks ignore their receiver and append to sb, giving theme, str4, list, str in
        // that order.
        sb.append(theme).append(str4).run { sb.append(list) }.run { sb.append(str) }
    }

    fun appendStringsAndBoolean(theme: String, str4: String, str: String, sb: StringBuilder, bool: Boolean) {
        sb.append(theme).append(str4).run { sb.append(bool) }.run { sb.append(str) }
    }
}
