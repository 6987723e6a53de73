/*
 * Holds one Android Context as a single read-only property.
 */
package app.config4

import android.content.Context

internal class AppContextHolder(val context: Context)
