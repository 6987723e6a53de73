/*
 * Reads the primary item style from the view holder's SDK colors configuration on every call.
 */
package ai.priledex.providers

import viewholders.ConstraintItemViewHolder

class ConfigSettingsGetterE(
    private val owner: ConstraintItemViewHolder
) : () -> Any? {

    override fun invoke(): Any? {
        return owner.priledexSdk.value.getColorsConfiguration().primaryItemStyle
    }
}
