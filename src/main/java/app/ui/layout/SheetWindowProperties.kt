/*
 * Holds window settings for a sheet, with two preset constructors and value equality over all five
 * fields.
 */
package app.ui.layout

import androidx.compose.ui.window.SecureFlagPolicy

class SheetWindowProperties {

    @JvmField
    val securePolicy: SecureFlagPolicy

    @JvmField
    val dismissOnBackPress: Boolean

    @JvmField
    val dismissOnClickOutside: Boolean

    @JvmField
    val decorFitsSystemWindows: Boolean?

    @JvmField
    val usePlatformDefaultWidth: Boolean?

    constructor() {
        // The no-argument form leaves decorFitsSystemWindows and usePlatformDefaultWidth null, so
        // it never equals an instance built by the other constructor, which sets
        // usePlatformDefaultWidth to false.
        securePolicy = SecureFlagPolicy.Inherit
        dismissOnBackPress = true
        dismissOnClickOutside = true
        decorFitsSystemWindows = null
        usePlatformDefaultWidth = null
    }

    constructor(
        decorFitsSystemWindows: Boolean
    ) {
        // Takes decorFitsSystemWindows from the caller and fixes usePlatformDefaultWidth to false;
        // the other three fields match the default constructor.
        val policy = SecureFlagPolicy.Inherit
        dismissOnBackPress = true
        dismissOnClickOutside = true
        securePolicy = policy
        usePlatformDefaultWidth = false
        this.decorFitsSystemWindows = decorFitsSystemWindows
    }

    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SheetWindowProperties) {
            return false
        }
        return securePolicy == other.securePolicy &&
                usePlatformDefaultWidth == other.usePlatformDefaultWidth &&
                decorFitsSystemWindows == other.decorFitsSystemWindows &&
                dismissOnClickOutside == other.dismissOnClickOutside &&
                dismissOnBackPress == other.dismissOnBackPress
    }

    /**
     * Mixes the same five fields that equals compares, in a different order, with 31 as the
     * multiplier and 0 for null, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = securePolicy.hashCode()
        result =
            31 * result + dismissOnBackPress.hashCode()
        result =
            31 * result + (usePlatformDefaultWidth?.hashCode() ?: 0)
        result =
            31 * result + (decorFitsSystemWindows?.hashCode() ?: 0)
        result = 31 * result + dismissOnClickOutside.hashCode()

        return result
    }
}
