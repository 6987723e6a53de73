package app.ui.pagecontainer

import android.content.SharedPreferences
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product

import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Intrinsics

import androidx.core.util.Preconditions as ValueChecks
import dagger.internal.Provider as DelayedFlow
import dagger.internal.DoubleCheck as FlowBuilder
import app.compose.ComposeCompiled as ModifierFactory
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import app.navigation7.AppModule
import app.di3.DependencyProvider
import registry.TypeRegistry
import app.util.StringResources
import androidx.compose.runtime.Composer
import app.compose.ComposeCompiled as ComposerUtils
import androidx.compose.runtime.ProvidedValue as SizeTransition
import androidx.compose.runtime.ProvidableCompositionLocal as WebViewDataBinding
import app.push.FirebaseTracker
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier as ModifierCompanion
import androidx.compose.ui.unit.Dp as SizeValue

/**
 * ContainerUtils class
 *
 * Provides shared helpers for strings, numbers, bundles, preferences and UI composition.
 */
object ContainerUtils {

    /**
     * Closes the composer's open node or group, then lays out a spacer of the given height.
     *
     * @param composer The composer whose node or group is closed.
     * @param canSkip True closes a node, false a group.
     * @param modifier The modifier to size.
     * @param size The size value.
     * @param styleComposer The composer the sized modifier is applied with.
     */
    fun bindVisibilityAndStyle(
        composer: Composer,
        canSkip: Boolean,
        modifier: ModifierCompanion,
        size: Float,
        styleComposer: Composer
    ) {
        // The node or group is closed before the spacer is laid out, and each step uses its own
        // composer argument.
        if (canSkip) composer.endNode() else composer.endReplaceGroup()
        // The modifier is sized first and then applied, so the size is fixed before styleComposer
        // sees it.
        ModifierFactory.Spacer(modifier.height(size.dp), styleComposer, 0)
    }

    /**
     * Maps a range of values to a new range, applying scaling and offset.
     *
     * @param value The value to be mapped.
     * @param inMin The minimum of the input range.
     * @param scale The scale factor.
     * @param outMin The output range minimum.
     * @return The mapped value.
     */
    fun mapRange(value: Float, inMin: Float, scale: Float, outMin: Float): Float {
        // Shifts by inMin, scales, then adds outMin; value 5, inMin 2, scale 3, outMin 1 gives
        // (5-2)*3+1 = 10.
        return (value - inMin) * scale + outMin
    }

    /**
     * Hashes a long value with a given hash code and factor.
     *
     * @param hashFactor The hash factor.
     * @param multiplier The multiplier.
     * @param value The long value to be hashed.
     * @return The resulting hash code.
     */
    fun hashLong(hashFactor: Int, multiplier: Int, value: Long): Int {
        // Long.hashCode folds the high and low 32 bits; value 1, factor 2, multiplier 31 gives
        // (1+2)*31 = 93. Overflow wraps silently.
        return (value.hashCode() + hashFactor) * multiplier
    }

    /**
     * Sets up a bundle with key-value pairs of boolean values.
     *
     * @param key1 The first key.
     * @param key2 The second key.
     * @param value1 The first boolean value.
     * @param value2 The second boolean value.
     * @return The resulting bundle.
     */
    @JvmStatic
    fun buildBooleanBundle(key1: String, key2: String, value1: Boolean, value2: Boolean): Bundle {
        // A new bundle is made on every call, so callers never share state.
        val bundle = Bundle()
        bundle.putBoolean(key1, value1)
        // If key2 equals key1, this write replaces the first value.
        bundle.putBoolean(key2, value2)
        return bundle
    }

    /**
     * Sets up a bundle with a single boolean value.
     *
     * @param key The key.
     * @param value The boolean value.
     * @return The resulting bundle.
     */
    @JvmStatic
    fun buildFlagBundle(key: String, value: Boolean): Bundle {
        // The bundle holds exactly one entry.
        val bundle = Bundle()
        bundle.putBoolean(key, value)
        return bundle
    }

    /**
     * Lays out a spacer of the given height, then resolves a string resource.
     *
     * @param width The size value.
     * @param resId The string resource id.
     * @param modifier The modifier to size.
     * @param composer The composer the sized modifier is applied with.
     * @param resourceComposer The composer used to resolve the string.
     * @return The resolved string resource.
     */
    fun formatLabel(
        width: Float,
        resId: Int,
        modifier: ModifierCompanion,
        composer: Composer,
        resourceComposer: Composer
    ): String {
        // The modifier is applied before the string lookup; the width has no effect on the
        // returned text.
        ModifierFactory.Spacer(modifier.height(width.dp), composer, 0)
        return StringResources.stringResourceOf(resId, resourceComposer)
    }


    /**
     * Builds a string in the format prefix, start, separator, end.
     *
     * @param start The start of the range.
     * @param end The end of the range.
     * @param prefix The prefix of the string.
     * @param separator The separator between the start and end values.
     * @return The formatted string.
     */
    fun formatRange(start: Int, end: Int, prefix: String, separator: String): String {
        // No spaces are added: prefix "[", 1, "-", 3 gives "[1-3".
        val builder = StringBuilder(prefix)
        builder.append(start)
        builder.append(separator)
        builder.append(end)
        return builder.toString()
    }

    /**
     * Reads the tracker's label and checks that the given value and the label are not null.
     *
     * @param analyticsAdapter The tracker the label is read from.
     * @param f1 The value to check.
     * @param f2 The parameter name reported for the value.
     * @param label The parameter name reported for the label.
     * @return The tracker's label.
     */
    fun requireValue(
        analyticsAdapter: FirebaseTracker,
        f1: String?,
        f2: String,
        label: String
    ): String? {
        // The label is read before either check, so label() runs even when f1 turns out to be
        // null.
        val result: String? = analyticsAdapter.maskCode
        // Throws when f1 is null, reporting f2 as the parameter name; the label check below is
        // then skipped.
        Intrinsics.checkNotNullParameter(f1, f2)
        // A null label also throws, so a normal return is never null despite the nullable type.
        Intrinsics.checkNotNullParameter(result, label)
        return result
    }


    /**
     * Concatenates an object with a prefix using a StringBuilder.
     *
     * @param obj The object to be concatenated.
     * @param prefix The prefix to be added.
     * @return The concatenated string.
     */
    fun concatObject(obj: Any?, prefix: String): String {
        val builder = StringBuilder(prefix)
        // A null obj is appended as the text "null".
        builder.append(obj)
        return builder.toString()
    }

    /**
     * Formats a string with a container and its click callback.
     *
     * @param prefix The prefix of the string.
     * @param container The container to be formatted.
     * @param separator The separator between the string components.
     * @param onClick The click callback.
     * @param suffix The suffix of the string.
     * @return The formatted string.
     */
    fun describeContainer(
        prefix: String,
        container: PageContainer,
        separator: String,
        onClick: Function1<*, *>,
        suffix: String,
    ): String {
        val builder = StringBuilder(prefix)
        // The container and callback are printed through their own toString.
        builder.append(container)
        builder.append(separator)
        builder.append(onClick)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Creates a string with a prefix, product, and suffix.
     *
     * @param prefix The prefix of the string.
     * @param product The product.
     * @param suffix The suffix of the string.
     * @return The formatted string.
     */
    fun describeProduct(prefix: String, product: Product, suffix: String): String {
        // Equivalent to prefix + product + suffix.
        return StringBuilder(prefix).apply {
            append(product)
            append(suffix)
        }.toString()
    }


    /**
     * Concatenates two strings.
     *
     * @param prefix The first string.
     * @param separator The second string.
     * @return The concatenated string.
     */
    @JvmStatic
    fun concat(prefix: String, separator: String): String {
        // Neither argument may be null, since both are non-null Strings.
        return prefix + separator
    }

    /**
     * Starts a group, resolves a string resource, then closes the node or group.
     *
     * @param position The composer.
     * @param currentIndex The group key.
     * @param resId The string resource id.
     * @param resourceComposer The composer used to resolve the string.
     * @param isSelected True closes a node, false the group.
     * @return The resolved string.
     */
    @JvmStatic
    fun bindTextWithVisibility(
        position: Composer,
        currentIndex: Int,
        resId: Int,
        resourceComposer: Composer,
        isSelected: Boolean
    ): String {
        // The group starts before the lookup, so the string is resolved inside it.
        position.startReplaceableGroup(currentIndex)
        val result = StringResources.stringResourceOf(resId, resourceComposer)
        // The group is closed after resolving, so the lookup runs whatever isSelected is.
        if (isSelected) position.endNode() else position.endReplaceGroup()
        return result
    }

    /**
     * Starts a group, resolves a boxed string resource id, then closes the node or group.
     *
     * @param composer The composer.
     * @param position The group key.
     * @param nullableStringId The string resource id; must not be null.
     * @param resourceComposer The composer used to resolve the string.
     * @param canSkip True closes a node, false the group.
     * @return The resolved string.
     */
    fun bindNullableTextWithVisibility(
        composer: Composer,
        position: Int,
        nullableStringId: Int?,
        resourceComposer: Composer,
        canSkip: Boolean
    ): String {
        // The group is started even when the id is null, because the !! below throws only
        // afterwards.
        composer.startReplaceableGroup(position)
        // A null id throws NullPointerException here.
        val result = StringResources.stringResourceOf(nullableStringId!!, resourceComposer)
        if (canSkip) composer.endNode() else composer.endReplaceGroup()
        return result
    }

    /**
     * Creates a map with a key-value pair for class type and its corresponding type registry.
     *
     * @param clazz The class type to be mapped.
     * @param registry The type registry corresponding to the class type.
     * @return The created map with the key-value pair.
     */
    fun createClassMap(clazz: Class<*>, registry: TypeRegistry): HashMap<Class<*>, TypeRegistry> {
        // The map always holds exactly one entry, from clazz to registry.
        val map = clazz
        val result = HashMap<Class<*>, TypeRegistry>()
        result.put(map, registry)
        return result
    }


    /**
     * Sets up the modifier and content, opens a group keyed by startIndex, then returns an
     * iterator over the list; an empty list gives an iterator with no elements.
     */
    fun <T> bindListIterator(
        composer: Composer,
        modifier: Modifier,
        setContent: Function2<*, *, *>,
        startIndex: Int,
        list: List<T>
    ): Iterator<T> {
        // Setup must run before the group is started.
        ComposerUtils.set(composer, modifier, setContent)
        composer.startReplaceableGroup(startIndex)
        return list.iterator()
    }


    /**
     * Creates a new DelayedFlow instance from the given AppModule and value.
     *
     * @param appModule The AppModule instance.
     * @param delayMillis The value passed to the provider.
     * @return A new DelayedFlow instance.
     */
    fun createDelayedFlow(appModule: AppModule, delayMillis: Int): DelayedFlow<Any> {
        // A fresh provider is built on every call, so no flow is shared.
        return FlowBuilder.provider<Any>(DependencyProvider(appModule, delayMillis, 1))
    }


    /**
     * Creates a size transition with a given size.
     *
     * @param size The size of the transition.
     * @param textWatcherAdapter The binding that creates the transition.
     * @return The size transition.
     */
    fun createSizeTransition(size: Float, textWatcherAdapter: WebViewDataBinding<SizeValue>): SizeTransition<SizeValue> {
        // The float is wrapped in a SizeValue before binding.
        return textWatcherAdapter.provides(SizeValue(size))
    }


    /**
     * Copies the input map into an unmodifiable map and creates a new type registry.
     *
     * @param input The input map to be copied.
     * @param index The value passed to the registry.
     * @return A new type registry.
     */
    fun newMapWrapper(input: HashMap<Class<*>, TypeRegistry>, index: Int): TypeRegistry {
        val unmodifiable = Collections.unmodifiableMap(HashMap(input))
        // The returned registry holds the copied map and the index.
        return TypeRegistry(unmodifiable, index)
    }

    /**
     * Passes each of the given integers to the value check.
     *
     * @param n1 The first integer to check.
     * @param n2 The second integer to check.
     * @param n3 The third integer to check.
     * @param n4 The fourth integer to check.
     * @param n5 The fifth integer to check.
     */
    fun checkAll(n1: Int, n2: Int, n3: Int, n4: Int, n5: Int) {
        // The values are checked in argument order; if one check throws, the later ones are not
        // run.
        ValueChecks.checkArgumentNonnegative(n1)
        ValueChecks.checkArgumentNonnegative(n2)
        ValueChecks.checkArgumentNonnegative(n3)
        ValueChecks.checkArgumentNonnegative(n4)
        ValueChecks.checkArgumentNonnegative(n5)
    }

    /**
     * Saves a string value in SharedPreferences.
     *
     * @param sharedPreferences The SharedPreferences instance.
     * @param key The key of the string value.
     * @param value The string value.
     */
    fun saveString(sharedPreferences: SharedPreferences, key: String, value: String) {
        // apply() writes asynchronously and reports no failure; use commit() when the result is
        // needed.
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Saves a boolean value in SharedPreferences.
     *
     * @param sharedPreferences The SharedPreferences instance.
     * @param key The key of the boolean value.
     * @param value The boolean value.
     */
    fun saveBoolean(sharedPreferences: SharedPreferences, key: String, value: Boolean) {
        // Same asynchronous write as saveString.
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }


    /**
     * Lays out a spacer of the given height, then closes the composer's open node or group.
     *
     * @param modifier The modifier to size.
     * @param sizeValue The size value.
     * @param position The composer.
     * @param canSkip True closes a node, false the group.
     */
    fun bindStyleAndVisibility(modifier: ModifierCompanion, sizeValue: Float, position: Composer, canSkip: Boolean) {
        // The spacer comes before the node or group is closed, the reverse of bindVisibilityAndStyle.
        ModifierFactory.Spacer(modifier.height(sizeValue.dp), position, 0)
        if (canSkip) position.endNode() else position.endReplaceGroup()
    }

    /**
     * Closes or releases the given resource.
     *
     * @param autoCloseable The resource to be closed.
     * @throws IllegalArgumentException If the resource is null or of an unsupported type.
     */
    fun closeQuietly(autoCloseable: AutoCloseable?) {
        // Branches are tested in order; a null argument matches none and reaches the
        // IllegalArgumentException.
        when (autoCloseable) {
            is AutoCloseable -> autoCloseable.close()
            is ExecutorService -> {
                // The shared common pool is never shut down, and an executor that has already
                // terminated is left alone.
                if (autoCloseable !== ForkJoinPool.commonPool() && !autoCloseable.isTerminated) {
                    autoCloseable.shutdown()
                    var interrupted = false
                    var terminated = false
                    // Waits in one-day slices until termination, so this can block for a long
                    // time.
                    while (!terminated) {
                        try {
                            terminated = autoCloseable.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            // Only the first interrupt escalates to shutdownNow; later ones just
                            // keep the wait going.
                            if (!interrupted) {
                                autoCloseable.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    // The caught interrupt is restored so callers still see the thread as
                    // interrupted.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            is TypedArray -> autoCloseable.recycle()
            is MediaMetadataRetriever -> autoCloseable.release()
            is MediaDrm -> autoCloseable.release()
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Appends the prefix, separator, value and suffix to the given StringBuilder.
     *
     * @param value The value to be appended.
     * @param prefix The first string appended.
     * @param separator The string appended before the value.
     * @param suffix The string appended after the value.
     * @param builder The StringBuilder to append to.
     */
    fun appendAll(
        value: Int?,
        prefix: String,
        separator: String,
        suffix: String,
        builder: StringBuilder
    ) {
        // The output order is prefix, separator, value, suffix; a null value prints as "null".
        builder.append(prefix)
        builder.append(separator)
        builder.append(value)
        builder.append(suffix)
    }

    /**
     * Checks if the given [cacheMapValue] is null and throws a ClassCastException if it is not.
     * @throws ClassCastException if [cacheMapValue] is not null.
     */
    fun requireNull(cacheMapValue: Any?) {
        // Any non-null value throws; null returns normally.
        if (cacheMapValue != null) throw ClassCastException()
    }


    /**
     * Appends a boolean value followed by three strings to the given StringBuilder.
     *
     * @param prefix The first string appended after the value.
     * @param separator The second string appended.
     * @param suffix The last string appended.
     * @param builder The StringBuilder to append to.
     * @param value The boolean value appended first.
     */
    fun appendWithFlag(
        prefix: String,
        separator: String,
        suffix: String,
        builder: StringBuilder,
        value: Boolean
    ) {
        // The value comes first: true, "a", "b", "c" gives "trueabc".
        builder.append(value)
        builder.append(prefix)
        builder.append(separator)
        builder.append(suffix)
    }

}
