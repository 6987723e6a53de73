/*
 * A singleton Boolean callback that discards its argument; every caller shares the one instance.
 */
package ai.priledex.obfs.flow

object BooleanIgnoreLambda : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        // ignore incoming value
    }
}
