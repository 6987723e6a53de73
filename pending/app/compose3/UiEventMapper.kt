/*
 * Turns a single untyped callback value into a typed screen event, chosen by an integer code fixed
 * at construction, and forwards it to one shared handler. Each instance is itself an (Any?) ->
 * Unit function, so one class can stand in for many separate lambdas. The caller must pair each
 * code with a value of the type that branch casts to, or the cast throws ClassCastException before
 * anything is sent.
 */
package app.compose3

import android.net.Uri
import app.account.contact.OnEmailChange
import app.account.contact.OnFileRemoved
import app.account.contact.OnFilesSelected
import app.account.contact.OnMessageChange
import app.account.contact.OnOrderNumberChange
import app.account.contact.OnPhoneNumberChange
import app.account.contact.OnPrefixChange
import app.account.contact.RegulationClicked
import app.account.brilemex.FavClicked
import app.account.brilemex.ShowProductsClicked
import app.base2.UrlLinkClicked
import app.blog.ui.TagClicked
import app.inbox.DeleteMessageClicked
import app.inbox.MessageClicked
import app.inbox.MessageUiModel
import app.inbox.ShareMessageClicked
import app.returns2.SearchQueryChanged
import app.returns2.StoreClicked
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel

/** Wraps a value coming from a UI callback into the event selected by [kind] and passes it on. */
class UiEventMapper(
    val kind: Int,
    val onEvent: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Codes 0 to 19 have their own branches; every other code, including negative ones, falls
        // to the else branch and becomes a delete request.
        when (kind) {
            0 -> onEvent(AnswerSelected(value as String))
            1 -> onEvent(AnswerTextChanged(value as String))
            // Unlike code 7, null is accepted here, so a cleared photo arrives as
            // PhotoChanged(null).
            2 -> onEvent(PhotoChanged(value as Uri?))
            3 -> onEvent(OnEmailChange(value as String))
            4 -> onEvent(OnPrefixChange(value as String))
            5 -> onEvent(OnPhoneNumberChange(value as String))
            6 -> onEvent(OnOrderNumberChange(value as String))
            7 -> onEvent(OnFileRemoved(value as Uri))
            8 -> onEvent(OnMessageChange(value as String))
            9 -> {
                // The clicked link itself is not needed.
                value as String
                // The cast above still runs, so a non-String value throws before RegulationClicked
                // is sent.
                onEvent(RegulationClicked)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val uris = value as List<Uri>
                // An empty selection, such as a cancelled picker, sends no event at all.
                if (uris.isNotEmpty()) {
                    onEvent(OnFilesSelected(uris))
                }
            }
            // Only the store id is forwarded, not the whole model.
            11 -> onEvent(FavClicked((value as RennenoStoreUiModel).id))
            12 -> onEvent(ShowProductsClicked(value as RennenoStoreUiModel))
            13 -> onEvent(StoreClicked(value as RennenoStoreUiModel))
            14 -> onEvent(SearchQueryChanged(value as String))
            // The raw string itself is the event, with no wrapping type.
            15 -> onEvent(value as String)
            16 -> onEvent(TagClicked(value as Int))
            17 -> onEvent(UrlLinkClicked(value as String))
            18 -> onEvent(MessageClicked(value as MessageUiModel))
            19 -> onEvent(ShareMessageClicked(value as MessageUiModel))
            else -> onEvent(DeleteMessageClicked(value as MessageUiModel))
        }
    }
}
