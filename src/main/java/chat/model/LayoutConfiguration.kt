/*
 * Single shared layout setting whose consultant name mode is always FULL_NAME.
 */
package chat.model

import ai.priledex.obfs.model.ConsultantNameMode

internal object LayoutConfiguration {
    val consultantNameMode get() = ConsultantNameMode.FULL_NAME

    /**
     * Because this is an object, the type check passes only for this one instance, and the
     * constant comparison after it is always equal, so the result is true exactly when other is
     * this object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutConfiguration) return false

        if (ConsultantNameMode.FULL_NAME != ConsultantNameMode.FULL_NAME) return false

        return true
    }

    override fun hashCode(): Int {
        var result = true.hashCode()
        result = 31 * result + ConsultantNameMode.FULL_NAME.hashCode()
        return result
    }

    override fun toString(): String {
        return "LayoutConfiguration(" +
            "showConsultantAvatar=true, " +
            "consultantNameMode=${ConsultantNameMode.FULL_NAME})"
    }
}
