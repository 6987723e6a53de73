package app.strictmode

import java.util.LinkedHashMap

class Policy(@JvmField val flags: Set<*>, allowedViolations: Map<*, *>) {
    @JvmField
    val allowedViolations: LinkedHashMap<*, *>

    init {
        // The passed map is not copied in; allowedViolations always starts empty.
        val copy = LinkedHashMap<Any?, Any?>()
        this.allowedViolations = copy
    }

    companion object {
        @JvmField
        val PERMISSIVE: Policy = Policy(emptySet<Any?>(), emptyMap<Any?, Any?>())
    }
}
