/*
 * Provides two composable bodies, chosen by type. Type 0 takes the scaffold's inner padding and
 * emits a padded Box node. The Box holds a lazy list, whose content lambda is remembered against
 * the state and onAction, and a ProgressOverlay while the state is loading. Any other type draws
 * AmbassadorCard with two click callbacks built from onAction. Remembered values are read from
 * slots in call order, so the order of the rememberedValue and changed calls must stay fixed.
 */
package ambassador.details

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import callbacks.ActionCallback
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorCard
import content.ListContentLambda
import app.util.LazyListComposables
import theme.AppColorScheme

class DetailsScreenLambda(
    val state: AmbassadorDetailsUiState,
    val onAction: Function1<*, *>,
    val type: Int,
) : AppColorScheme {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (type) {
            0 -> {
                val innerPadding = arg1 as PaddingValues
                val composer = arg2 as Composer
                var changed = arg3 as Int
                // When these two bits are 0, the caller has not said whether the padding changed,
                // so it is compared here and recorded as 4 if it differs or 2 if it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
                }
                // Under mask 0x13, a value of 18 means the padding is the same (2) with bit 16
                // set, so the group may skip; any other value, such as 4 for new padding, runs the
                // body.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Box node holding the list, with the loading overlay drawn above it
                    val boxModifier = Modifier.padding(innerPadding)
                    // The policy aligns children to the top start and does not pass minimum
                    // constraints on to them.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    // The node is created on the first insertion and reused afterwards; everything
                    // emitted before endNode becomes a child of this Box.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The Updater writes each property onto the node only when the node is new or
                    // the value differs from the last one written.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    val spacing = 16.dp
                    // This gives 16 dp of padding at the start, top and end, and 24 dp at the
                    // bottom.
                    val contentPadding = PaddingValues(spacing, spacing, spacing, 24.dp)
                    val listModifier = Modifier.fillMaxSize()
                    val uiState = this.state
                    val stateChanged = composer.changed(uiState)
                    val action = this.onAction
                    // The content lambda is rebuilt only when the state or onAction changes, or on
                    // first composition when the slot still holds Composer.Empty; otherwise the
                    // list receives the same instance again.
                    val invalid = stateChanged or composer.changed(action)
                    var content = composer.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        content = ListContentLambda(18, uiState, action)
                        composer.updateRememberedValue(content)
                    }
                    LazyListComposables.lazyList(listModifier, null, contentPadding, null, null, null, false, null, content as Function1<*, *>, composer, 6, 506)
                    // The overlay is emitted after the list, so the Box draws it above the list.
                    // Each branch opens its own replace group, and the shared endReplaceGroup
                    // closes whichever group was opened.
                    if (uiState.isLoading) {
                        composer.startReplaceGroup(477263501)
                        ProgressOverlay(null, false, false, true, composer, 3072, 7)
                    } else {
                        composer.startReplaceGroup(470108112)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = arg2 as Composer
                val changed = arg3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val uiState = this.state
                    val cardTemplate = uiState.cardTemplate
                    val additionalDescription = uiState.additionalDescription
                    val isFemale = uiState.isFemale
                    val isAmbassadorEnabled = uiState.isAmbassadorEnabled
                    val action = this.onAction
                    // Each click callback is kept in its own remembered slot and rebuilt only when
                    // onAction changes, so AmbassadorCard gets stable instances across
                    // recompositions.
                    val primaryChanged = composer.changed(action)
                    var primaryClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (primaryChanged || primaryClick === empty) {
                        primaryClick = ActionCallback(4, action)
                        composer.updateRememberedValue(primaryClick)
                    }
                    val onPrimaryClick = primaryClick as Function0<*>
                    // changed is called a second time because each call reads and stores its own
                    // slot value.
                    val secondaryChanged = composer.changed(action)
                    var secondaryClick = composer.rememberedValue()
                    if (secondaryChanged || secondaryClick === empty) {
                        secondaryClick = ActionCallback(6, action)
                        composer.updateRememberedValue(secondaryClick)
                    }
                    AmbassadorCard(isAmbassadorEnabled, isFemale, additionalDescription, cardTemplate, onPrimaryClick, secondaryClick as Function0<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
