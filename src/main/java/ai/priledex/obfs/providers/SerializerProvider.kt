/*
 * Each invocation returns a new LocaleProvider, built with no dependencies.
 */
package ai.priledex.obfs.providers

import locale.LocaleProvider

object SerializerProvider : () -> Any {
    override fun invoke(): Any = LocaleProvider()
}
