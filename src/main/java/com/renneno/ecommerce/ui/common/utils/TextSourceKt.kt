package com.renneno.ecommerce.ui.common.utils

import java.io.Serializable

/**
 * Wraps varargs as a list.
 */
fun stringResource(resId: Int, vararg formatArgs: Serializable): TextSource.StringResource =
    TextSource.StringResource(resId, formatArgs.toList())

fun String.stringValue() = TextSource.StringValue(this)

/** A string resource as a text source (the ski jumping ranking's units). */
fun textSourceOf(resId: Int): TextSource = stringResource(resId)
