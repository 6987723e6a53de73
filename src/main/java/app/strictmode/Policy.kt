package app.strictmode

import java.util.LinkedHashMap

class Policy(@JvmField val flags: Set<*>, allowedViolations: Map<*, *>) {
    @JvmField
    val allowedViolations: LinkedHashMap<*, *>

    init {
        // The passed map is copied in, so later changes to it do not affect this policy.
        val copy = LinkedHashMap<Any?, Any?>(allowedViolations)
        this.allowedViolations = copy
    }

    companion object {
        @JvmField
        val PERMISSIVE: Policy = Policy(emptySet<Any?>(), emptyMap<Any?, Any?>())
    }
}
