/*
 * Implements a binding that works either as a fixed-instance binding or as a provider binding,
 * depending on which constructor built it. The mode code set in the constructor drives the
 * factory, typeName, contextType and description, since each of them switches on it. Fields c and
 * d hold different things in each mode: the context type and creator for a provider, or the
 * instance and a constant for an instance binding. Only b means the same in both modes, so
 * createdType reads it directly.
 */
package org.kodein.di.bindings

import binding.Binding
import app.dispatch4.DispatchWrapper
import org.kodein.di.DIKey
import org.kodein.type.c_2
import org.kodein.type.j_2
import org.kodein.type.q_2
import org.kodein.type.r_2
import shim.BroadcastReceiverVoxysBaseShim
import app.util.BottomSheetHost

class a_2 : Binding {

    // 0 = instance binding, 1 = provider binding
    val a: Int
    val b: c_2
    val c: Any
    val d: Any

    // constructor #1 - provider
    constructor (contextType: r_2, createdType: c_2, creator: Function1<*, *>) {
        a = 1
        c = contextType
        b = createdType
        d = creator
    }

    // constructor #2 - instance
    constructor (createdType: c_2, instance: Any) {
        a = 0
        b = createdType
        c = instance
        d = q_2.c
    }

    override val type: j_2
        get() = when (a) {
            0 -> q_2.b
            else -> q_2.b
        }

    /**
     * Neither mode has a scope, so this is always null.
     */
    override val scope: DispatchWrapper?
        get() = null

    override fun factory(key: DIKey, di: BroadcastReceiverVoxysBaseShim): Function1<*, *> {
        return when (a) {
            0 -> `InstanceBinding$getFactory$1`(this)
            else -> `Provider$getFactory$1`(this, di)
        }
    }

    override val typeName: String
        get() = when (a) {
            0 -> "instance"
            else -> "provider"
        }

    override val contextType: r_2
        get() = when (a) {
            0 -> d as j_2
            else -> c as r_2
        }

    override val createdType: r_2
        get() = b

    override val description: String
        get() = when (a) {
            0 -> "instance ( ${b.b.h()} )"
            else -> BottomSheetHost.describe(this)
        }
}
