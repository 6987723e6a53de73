/*
 * Describes UI text as a literal, a string resource with format arguments, or a plural resource
 * with a count. Every case is Parcelable, so it can be stored in a Bundle. resolve builds the
 * String from a Context, while resolveComposable reads Compose locals instead.
 */
package com.renneno.ecommerce.ui.common.utils

import android.content.Context
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import java.io.Serializable
import kotlinx.parcelize.Parcelize

public sealed interface TextSource : Parcelable {

    public fun resolve(context: Context): String {
        return when (this) {
            is StringValue -> value
            is StringResource -> if (args.isEmpty()) {
                context.getString(id)
            } else {
                // Each list item fills one placeholder in order; for example, args ["shop", 3]
                // fill %1$s and %2$d.
                context.getString(id, *args.toTypedArray())
            }

            is PluralResource -> if (args.isEmpty()) {
                // Without args, the chosen plural text is returned unformatted, so a %d in it
                // stays as written.
                context.resources.getQuantityString(id, count)
            } else {
                context.resources.getQuantityString(id, count, *args.toTypedArray())
            }
        }
    }

    @Composable
    public fun resolveComposable(): String =
        when (this) {
            is StringValue -> value
            is StringResource -> if (args.isEmpty()) {
                stringResource(id)
            } else {
                stringResource(id, *args.toTypedArray())
            }

            is PluralResource -> if (LocalInspectionMode.current) {
                // In previews, the plural is replaced by one word of placeholder text.
                LoremIpsum(1).values.first()
            } else if (args.isEmpty()) {
                LocalResources.current.getQuantityString(id, count)
            } else {
                pluralStringResource(id, count, *args.toTypedArray())
            }
        }

    public companion object

    @Parcelize
    public data class StringValue(public val value: String) : TextSource

    @Parcelize
    public data class StringResource(
        public val id: Int,
        public val args: List<@JvmSuppressWildcards Serializable>
    ) : TextSource

    @Parcelize
    public data class PluralResource(
        public val id: Int,
        public val count: Int,
        public val args: List<@JvmSuppressWildcards Serializable>
    ) : TextSource
}
