package com.renneno.ecommerce.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** A click that runs at most once a second (written from the stores list's phone row): quick repeated taps start one action. */
@Composable
fun rememberThrottledClick(onClick: () -> Unit): () -> Unit {
    val last = remember { longArrayOf(0L) }
    return {
        val now = System.currentTimeMillis()
        if (now - last[0] >= 1000L) {
            last[0] = now
            onClick()
        }
    }
}
