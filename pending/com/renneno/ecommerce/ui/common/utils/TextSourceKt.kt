package com.renneno.ecommerce.ui.common.utils

import java.io.Serializable

/**
 * Wraps varargs as a list, putting the arguments before the id.
 */
fun stringResource(resId: Int, vararg formatArgs: Serializable): TextSource.StringResource =
    TextSource.StringResource(formatArgs.toList(), resId)

fun String.stringValue() = TextSource.StringValue(this)
