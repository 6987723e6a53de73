/*
 * True for a non-null text holding at least one character.
 */
package extensions

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
