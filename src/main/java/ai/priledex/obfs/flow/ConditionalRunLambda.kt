/*
 * For each value, calls before(false) first and only then suspends in block.
 */
package ai.priledex.obfs.flow

class ConditionalRunLambda(
    private val before: (Boolean) -> Unit,
    private val block: suspend (Any?) -> Unit
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        before(false)
        block(value)
    }
}
