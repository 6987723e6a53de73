/*
 * Turns a single value into a UI event and hands it to callback: the caseId fixed at construction
 * picks a branch that casts the incoming value to the type that branch expects, wraps it in the
 * matching event object and passes that event on. Store map, loyalty card, consent, form, query,
 * search and product listing events all go through the same invoke. Every branch except 20 falls
 * through to return Unit after forwarding. Branch 20 instead returns the callback's own result,
 * and it also updates state guarded by the lock on e6.l_2.c, the same lock SwitchFunction case 12
 * holds while notifying observers.
 */
package app.storemap

import app.wrappers.CategorySelected
import app.wrappers.PagingLoadStateChanged
import app.wrappers.SearchIntentClicked
import app.wrappers.SearchPhraseChanged
import app.wrappers.ThumbnailModeClicked
import listing.ProductClicked
import app.wrappers.CategoryUiModel
import app.compose.lambda.SearchIntentUiModel
import app.storemap.CityClicked
import app.storemap.FilterOnlyAvailableChanged
import app.storemap.SearchQueryChanged
import app.storemap.StoreMarkerClicked
import app.storemap.StoreMapEvent
import app.navigation.ProductStoreUiModel
import agreements.FifthConsentChanged
import agreements.FirstConsentChanged
import agreements.FourthConsentChanged
import app.auth.consents.LinkClicked
import agreements.PermissionChanged
import agreements.SecondConsentChanged
import agreements.ThirdConsentChanged
import details.IdSelected
import forms.FieldValueChanged
import loyaltycards.TemplateSelected
import loyaltycards.TemplateTypeSelected
import queries.QueryChanged
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateType
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingThumbnailMode

/**
 * Both properties are read-only, so a given instance always builds the same kind of event on every
 * call; the event type depends only on caseId, never on the value passed in.
 */
class EventForwarder(val caseId: Int, val callback: Function1<Any?, Any?>) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        // Each branch casts p before calling callback, so a value of the wrong type throws
        // ClassCastException and the callback is never reached.
        when(caseId) {
            0 -> {
                p as String
                callback.invoke(SearchQueryChanged(query = p))
            }
            1 -> {
                p as Boolean
                callback.invoke(FilterOnlyAvailableChanged(filterOnlyAvailable = p))
            }
            2 -> {
                p as ProductStoreUiModel
                callback.invoke(StoreMarkerClicked(store = p))
            }
            3 -> {
                p as String
                callback.invoke(CityClicked(city = p))
            }
            4 -> {
                // Case 4 never reads p, so any argument, including null, produces the same
                // Dismissed event.
                callback.invoke(StoreMapEvent.Dismissed)
            }
            5 -> {
                p as LoyaltyCardTemplateUiModel
                callback.invoke(TemplateSelected(template = p))
            }
            6 -> {
                p as LoyaltyCardTemplateType
                callback.invoke(TemplateTypeSelected(cardType = p))
            }
            7 -> {
                p as String
                callback.invoke(IdSelected(id = p))
            }
            8 -> {
                p as String
                // Cases 8, 10, 12, 15 and 17 all emit LinkClicked, so the receiving callback
                // cannot tell those cases apart from the event alone.
                callback.invoke(LinkClicked(link = p))
            }
            9 -> {
                p as Boolean
                callback.invoke(FirstConsentChanged(checked = p))
            }
            10 -> {
                p as String
                callback.invoke(LinkClicked(link = p))
            }
            11 -> {
                p as Boolean
                callback.invoke(SecondConsentChanged(checked = p))
            }
            12 -> {
                p as String
                callback.invoke(LinkClicked(link = p))
            }
            13 -> {
                p as Boolean
                callback.invoke(ThirdConsentChanged(checked = p))
            }
            14 -> {
                p as Boolean
                callback.invoke(PermissionChanged(hasPermission = p))
            }
            15 -> {
                p as String
                callback.invoke(LinkClicked(link = p))
            }
            16 -> {
                p as Boolean
                callback.invoke(FourthConsentChanged(checked = p))
            }
            17 -> {
                p as String
                callback.invoke(LinkClicked(link = p))
            }
            18 -> {
                p as Boolean
                callback.invoke(FifthConsentChanged(checked = p))
            }
            19 -> {
                p as String
                callback.invoke(FieldValueChanged(value = p))
            }
            20 -> {
                // Records the id of the newly created snapshot under the shared lock
                val snapshot = callback.invoke(p as androidx.compose.runtime.snapshots.a_2) as e6.h_2
                synchronized(e6.l_2.c) {
                    e6.l_2.d = e6.l_2.d.h(snapshot.g())
                }
                // The early return skips the common return at the end, making this the one branch
                // whose caller gets a non-Unit value back.
                return snapshot
            }
            21 -> {
                p as String
                callback.invoke(QueryChanged(value = p))
            }
            22 -> {
                p as String
                callback.invoke(SearchPhraseChanged(query = p))
            }
            23 -> {
                p as ProductListingThumbnailMode
                callback.invoke(ThumbnailModeClicked(mode = p))
            }
            24 -> {
                p as sd.b_2
                // Cases 24 and 27 build identical events, as do cases 25 and 28.
                callback.invoke(PagingLoadStateChanged(state = p))
            }
            25 -> {
                p as Product
                callback.invoke(ProductClicked(product = p))
            }
            26 -> {
                p as CategoryUiModel
                callback.invoke(CategorySelected(category = p))
            }
            27 -> {
                p as sd.b_2
                callback.invoke(PagingLoadStateChanged(state = p))
            }
            28 -> {
                p as Product
                callback.invoke(ProductClicked(product = p))
            }
            else -> {
                // The else branch catches every caseId not listed above, including negative values
                // and anything above 28.
                p as SearchIntentUiModel
                callback.invoke(SearchIntentClicked(intent = p))
            }
        }
        return Unit
    }
}
