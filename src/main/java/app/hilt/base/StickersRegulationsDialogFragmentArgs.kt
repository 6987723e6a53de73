/*
 * Holds the four navigation arguments of a stickers regulations dialog and rebuilds them from
 * either a `Bundle` or a `SavedStateHandle`. Both factories apply the same defaults: false for the
 * two booleans and -1 for `externalRegulationsId`. `poolId` must be present and non-null, or an
 * `IllegalArgumentException` is thrown. The data class supplies `equals` and `copy` over the four
 * constructor properties, and `hashCode` and `toString` are written out over the same properties
 * in constructor order.
 */
package app.hilt.base

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StickersRegulationsDialogFragmentArgs(
    val poolId: String,
    val showNavBar: Boolean,
    val showToolbar: Boolean,
    val externalRegulationsId: Int,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): StickersRegulationsDialogFragmentArgs {
            // The class loader is set before any read, so the `Bundle` unpacks its contents with
            // this class's loader.
            bundle.setClassLoader(StickersRegulationsDialogFragmentArgs::class.java.classLoader)
            // An absent boolean key falls back to false. A present key is read with `getBoolean`,
            // which cannot return null, so no null check is needed here, unlike in
            // `fromSavedStateHandle`.
            val __showNavBar: Boolean = if (bundle.containsKey("showNavBar")) {
                bundle.getBoolean("showNavBar")
            } else {
                false
            }
            val __showToolbar: Boolean = if (bundle.containsKey("showToolbar")) {
                bundle.getBoolean("showToolbar")
            } else {
                false
            }
            // A missing key and a key mapped to null both throw, each with its own message, so
            // `poolId` is never null after this block.
            val __poolId: String?
            if (bundle.containsKey("poolId")) {
                __poolId = bundle.getString("poolId")
                if (__poolId == null) {
                    throw IllegalArgumentException("Argument \"poolId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"poolId\" is missing and does not have an android:defaultValue")
            }
            // An absent key becomes -1; for example, a bundle holding only `poolId = "a"` yields
            // `("a", false, false, -1)`.
            val __externalRegulationsId: Int = if (bundle.containsKey("externalRegulationsId")) {
                bundle.getInt("externalRegulationsId")
            } else {
                -1
            }
            return StickersRegulationsDialogFragmentArgs(__poolId, __showNavBar, __showToolbar,
                    __externalRegulationsId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StickersRegulationsDialogFragmentArgs {
            // Values come back here as nullable objects, so each present key is null-checked. A
            // stored null for `showNavBar`, `showToolbar` or `externalRegulationsId` throws
            // instead of taking the default, while a missing key still takes it.
            val __showNavBar: Boolean?
            if (savedStateHandle.contains("showNavBar")) {
                __showNavBar = savedStateHandle["showNavBar"]
                if (__showNavBar == null) {
                    throw IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values")
                }
            } else {
                __showNavBar = false
            }
            val __showToolbar: Boolean?
            if (savedStateHandle.contains("showToolbar")) {
                __showToolbar = savedStateHandle["showToolbar"]
                if (__showToolbar == null) {
                    throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
                }
            } else {
                __showToolbar = false
            }
            val __poolId: String?
            if (savedStateHandle.contains("poolId")) {
                __poolId = savedStateHandle["poolId"]
                if (__poolId == null) {
                    throw IllegalArgumentException("Argument \"poolId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"poolId\" is missing and does not have an android:defaultValue")
            }
            // As with the booleans, the -1 default applies only when the key is absent, never when
            // it holds null.
            val __externalRegulationsId: Int?
            if (savedStateHandle.contains("externalRegulationsId")) {
                __externalRegulationsId = savedStateHandle["externalRegulationsId"]
                if (__externalRegulationsId == null) {
                    throw IllegalArgumentException("Argument \"externalRegulationsId\" of type integer does not support null values")
                }
            } else {
                __externalRegulationsId = -1
            }
            return StickersRegulationsDialogFragmentArgs(__poolId, __showNavBar, __showToolbar,
                    __externalRegulationsId)
        }
    }

    /**
     * Uses the same four properties as the generated `equals`, so equal arguments hash alike. The
     * `Int` is added as is, so the default -1 lowers the final sum by one.
     */
    override fun hashCode(): Int {
        var __result = poolId.hashCode()
        __result = 31 * __result + showNavBar.hashCode()
        __result = 31 * __result + showToolbar.hashCode()
        __result = 31 * __result + externalRegulationsId
        return __result
    }

    /**
     * With defaults and `poolId` "p", this prints `StickersRegulationsDialogFragmentArgs(poolId=p,
     * showNavBar=false, showToolbar=false, externalRegulationsId=-1)`.
     */
    override fun toString(): String {
        return "StickersRegulationsDialogFragmentArgs(" + "poolId=" + poolId + ", " +
                "showNavBar=" + showNavBar + ", " + "showToolbar=" + showToolbar + ", " +
                "externalRegulationsId=" + externalRegulationsId + ")"
    }
}
