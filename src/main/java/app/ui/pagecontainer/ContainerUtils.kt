package app.ui.pagecontainer

import android.os.Bundle
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ComposeCompiled
import app.di3.DependencyProvider
import app.navigation7.AppModule
import dagger.internal.DoubleCheck as FlowBuilder
import dagger.internal.Provider as DelayedFlow

/**
 * ContainerUtils class
 *
 * Provides shared helpers for strings, numbers, bundles, preferences and UI composition.
 */
object ContainerUtils {

    /** A spacer [height] dp tall on [modifier], then the open node closed ([isNode]) or the open group. */
    @JvmStatic
    fun closeWithSpacer(modifier: Modifier, height: Float, composer: Composer, isNode: Boolean) {
        ComposeCompiled.Spacer(modifier.height(height.dp), composer, 0)
        if (isNode) composer.endNode() else composer.endReplaceGroup()
    }

    /** The two strings joined (the claim bank step's IBAN: country code, then number). */
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    /** A bundle with the one boolean flag (a navigation action's single argument). */
    @JvmStatic
    fun buildFlagBundle(key: String, value: Boolean): Bundle = Bundle().apply { putBoolean(key, value) }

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
    fun buildSingleBooleanBundle(key: String, value: Boolean): Bundle {
        // The bundle holds exactly one entry.
        val bundle = Bundle()
        bundle.putBoolean(key, value)
        return bundle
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

    /** Keeps [value] under [key] in [preferences]. */
    fun saveString(preferences: android.content.SharedPreferences, key: String, value: String?) =
        preferences.edit().putString(key, value).apply()

    /** Keeps [value] under [key] in [preferences]. */
    fun saveBoolean(preferences: android.content.SharedPreferences, key: String, value: Boolean) =
        preferences.edit().putBoolean(key, value).apply()

    /** The string [resId] read in a replaceable group of [key] (a label the caller's branch shows). */
    @JvmStatic
    fun bindTextWithVisibility(composer: androidx.compose.runtime.Composer, key: Int, resId: Int, scope: androidx.compose.runtime.Composer, isNode: Boolean): String {
        composer.startReplaceGroup(key)
        val text = app.compose.ComposeCompiled.stringResource(resId, scope)
        scope.endReplaceGroup()
        return text
    }

}
