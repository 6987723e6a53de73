package com.renneno.ecommerce.ui.common.utils

import java.io.Serializable

/**
 * Wraps varargs as a list.
 */
fun stringResource(resId: Int, vararg formatArgs: Serializable): TextSource.StringResource =
    TextSource.StringResource(resId, formatArgs.toList())

fun String.stringValue() = TextSource.StringValue(this)
