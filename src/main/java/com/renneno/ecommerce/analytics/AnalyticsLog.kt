package com.renneno.ecommerce.analytics

import timber.log.Timber

/** Runs one provider call; a failure is logged and never reaches the caller. */
internal inline fun log(block: () -> Unit): Result<Unit> = runCatching(block).onFailure { Timber.e(it) }
