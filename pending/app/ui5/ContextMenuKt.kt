/*
 * Hands a context-menu provider to a composable subtree through a CompositionLocal the caller
 * passes in, wrapping the content in a Box whose position is tracked. It also turns JVM method and
 * field signatures into MemberSignature strings.
 */
package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import app.contextmenu.DefaultContextMenu
import app.metadata.JvmFieldSignature
import app.metadata.JvmMethodSignature
import app.signatures.MemberSignature
import app.util.JvmMemberSignature

@Composable
fun ContextMenuArea(
    modifier: Modifier,
    localProvider: ProvidableCompositionLocal<androidx.compose.foundation.text.contextmenu.provider.a_2?>,
    content: @Composable () -> Unit,
) {
    // Holds the Box's latest layout coordinates, written on every global positioning callback.
    val anchorState = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val contextMenuProvider = rememberContextMenuProvider(DefaultContextMenu)
    CompositionLocalProvider(localProvider provides contextMenuProvider) {
        Box(modifier.onGloballyPositioned { anchorState.value = it }) {
            content()
        }
    }
}

@Composable
fun rememberContextMenuProvider(
    menu: @Composable () -> Unit,
): androidx.compose.foundation.text.contextmenu.provider.a_2 {
    // Keyed on menu, so a new provider is made only when a different menu lambda is passed;
    // recompositions with the same lambda reuse it.
    val provider = remember(menu) {
        androidx.compose.foundation.text.contextmenu.provider.a_2(menu)
    }
    DisposableEffect(provider) {
        onDispose { }
    }
    return provider
}

fun toMemberSignature(signature: JvmMemberSignature): MemberSignature =
    when (signature) {
        is JvmMethodSignature -> MemberSignature(signature.name + signature.desc)
        is JvmFieldSignature -> MemberSignature(signature.name + "#" + signature.desc)
    }
