/*
 * Implements a scoped singleton binding. It keeps the scope, the context and created types, a
 * reference maker and a singleton state object, and builds factories from them. factory wraps the
 * caller's container and key in a new shim and pairs it with an empty object reference, so each
 * call gets its own holder. typeName reports "singleton" and adds the reference maker only when it
 * differs from the default.
 */
package org.kodein.di.bindings

import binding.Binding
import binding.ReferenceMaker
import binding.SingletonState
import container.DIContainer
import app.dispatch4.DispatchWrapper
import kotlin.jvm.internal.Ref
import org.kodein.di.DIKey
import org.kodein.type.c_2
import org.kodein.type.j_2
import org.kodein.type.q_2
import org.kodein.type.r_2
import org.kodein.type.t_2
import shim.BroadcastReceiverVoxysBaseShim
import app.util.BottomSheetHost

class b_2(
    scope: DispatchWrapper,
    contextType: r_2,
    createdType: c_2,
    ref: ReferenceMaker?,
    creator: Function1<*, *>
) : Binding {
    val a: DispatchWrapper
    val b: r_2
    val c: c_2
    val d: Function1<*, *>
    val e: ReferenceMaker
    val f: SingletonState

    init {
        a = scope
        b = contextType
        c = createdType
        d = creator
        // A null ref falls back to ReferenceMaker.DEFAULT, so e is never null and typeName can
        // compare it against the default.
        e = ref ?: ReferenceMaker.DEFAULT
        f = SingletonState(Any(), Unit)
        `Singleton$copier$1`(this)
    }

    override val type: j_2
        get() = q_2.b

    override val scope: DispatchWrapper?
        get() = a

    override fun factory(key: DIKey, di: BroadcastReceiverVoxysBaseShim): Function1<*, *> {
        val ref = Ref.ObjectRef<Any?>()
        val bindingDi = BroadcastReceiverVoxysBaseShim((di.container as DIContainer).getContainer(), di.key as DIKey)
        return `Singleton$getFactory$1`(ref, this, bindingDi)
    }

    override val typeName: String
        get() {
            val infos: MutableList<String> = ArrayList(2)
            if (e != ReferenceMaker.DEFAULT) infos.add("ref = " + t_2.b(e).h())
            val typeName: StringBuilder?
            typeName = StringBuilder("singleton")
            // With a non-default ref this gives "singleton(ref = X)", where X is the text from
            // t_2.b(e).h(). With the default ref, infos stays empty and the name is just
            // "singleton".
            if (!infos.isEmpty()) typeName.append(infos.joinToString(prefix = "(", separator = ", ", postfix = ")"))
            return typeName.toString()
        }

    override val contextType: r_2
        get() = b

    override val createdType: r_2
        get() = c

    override val description: String
        get() = BottomSheetHost.describe(this)
}
