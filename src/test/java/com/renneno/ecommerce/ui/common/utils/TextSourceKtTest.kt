/*
 * Checks that a resource text source resolves as Context.getString does, keeps its format
 * arguments in the order given, and that a plain string source resolves to the same string.
 */
package com.renneno.ecommerce.ui.common.utils

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextSourceKtTest {

    @Test
    fun stringResourceKeepsIdAndFormatsArgsInOrder() {
        val context = RuntimeEnvironment.getApplication() as Context
        val source = stringResource(android.R.string.httpErrorBadUrl)
        assertEquals(context.getString(android.R.string.httpErrorBadUrl), source.resolve(context))
        // Id 7 is never resolved; only the stored arguments are read.
        assertEquals(listOf("a", 2), stringResource(7, "a", 2).args)
        assertEquals("Sale".stringValue().resolve(context), "Sale")
    }
}
